package com.evrarex.androidcustomcamera.frame

import androidx.lifecycle.viewModelScope
import com.evrarex.androidcustomcamera.Constants
import com.evrarex.androidcustomcamera.api.ComicsApiService
import com.evrarex.androidcustomcamera.base.MyApplication
import com.evrarex.androidcustomcamera.entity.AdvertEntity
import com.evrarex.androidcustomcamera.entity.Results
import com.evrarex.androidcustomcamera.frame.net.exception.ExceptionHandle
import com.evrarex.androidcustomcamera.utils.Logx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SplashVM : BaseViewModel() {
    val apiService: ComicsApiService = MyApplication.getInstance().apiService
    /**
     * This flow has no replay, so emit suspends until subscribers take the value and late
     * collectors miss earlier values.
     */
    val hotSharedFlow = MutableSharedFlow<Results<AdvertEntity>>()

    // The reply and the error keep their last value for a collector that starts late, as the
    // splash's do when the reply comes before the screen is started.
    val advCodeIdError = MutableSharedFlow<String>(replay = 1)

    val advertControlFlow = MutableSharedFlow<Results<AdvertEntity>>(replay = 1)
    fun getAdvertControl(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            handResForResult {
                if (type == 1) {
                    // Type 1 asks for the advert code under a fixed package name, and every other
                    // type uses the app's own id.
                    apiService.getAdvertCode("com.example.player")
                } else {
                    apiService.getAdvertCode(Constants.APP_ID)
                }
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    Logx.e("Throwable", it.stackTraceToString())
                    Logx.e("Throwable", it.message.toString())
                    Logx.e("Throwable", it.cause.toString())
                    // Errors reach callers only through advCodeIdError as a "code:...---msg:..."
                    // string, never through advertControlFlow.
                    val handleException = ExceptionHandle.handleException(it)
                    // The !! throws inside catch if the handled exception has a null message, and
                    // that failure escapes the flow.
                    advCodeIdError.emit("code:${handleException.code}---msg:${handleException.message!!}")
                }
                .collectLatest {
                    advertControlFlow.emit(it)
                }
        }
    }
}

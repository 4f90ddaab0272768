/*
 * Wraps a suspending request in a cold flow that emits its Results only when the code is 200,
 * filling null data first, and otherwise throws ServerException so collectors handle failures in
 * catch.
 */
package com.evrarex.androidcustomcamera.frame

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import com.evrarex.androidcustomcamera.entity.Results
import com.evrarex.androidcustomcamera.frame.net.exception.ServerException
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

abstract class BaseViewModel : ViewModel() {
    @Keep
    inline fun <reified T : Any?> handResForResult(
        crossinline block: suspend () -> Results<T>
    ): Flow<Results<T>> {
        return flow {
            val results = block()
            if (results.code == 200) {
                // Missing data becomes an empty list or an instance built from a constructor whose parameters are all optional
                if (results.data == null) {
                    val isList = T::class.isSubclassOf(List::class)
                    if (!isList) {
                        // If no constructor has only optional parameters, firstOrNull gives null
                        // and data stays null.
                        results.data = T::class.constructors.firstOrNull { constructor ->
                            constructor.parameters.all { it.isOptional }
                        }?.callBy(emptyMap())
                    } else {
                        // The cast is unchecked and passes because T is a List type here and
                        // generics are erased.
                        results.data = emptyList<T>() as T
                    }
                }
                emit(results)
            } else {
                throw ServerException(results.code, results.msg)
            }
        }

    }
}

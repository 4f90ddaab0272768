/*
 * Checks that VoiceUtils.fix overwrites the first 44 bytes of a file with a PCM WAV header, mono
 * and 16-bit, for the rate given, and leaves the samples after it untouched. A second call with
 * another rate rewrites the same header in place.
 */
package com.evrarex.androidcustomcamera

import com.evrarex.androidcustomcamera.utils.VoiceUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

class VoiceUtilsTest {
    private fun header(file: File): ByteBuffer = ByteBuffer.wrap(file.readBytes(), 0, 44).order(ByteOrder.LITTLE_ENDIAN)

    private fun ByteBuffer.tag(at: Int) = String(array(), at, 4, Charsets.US_ASCII)

    @Test
    fun fixWritesAWavHeaderForTheRateAndKeepsTheSamples() {
        val samples = ByteArray(3200) { (it * 7).toByte() }
        // The file starts with 44 zero bytes where the header goes, followed by 3200 sample bytes.
        val file = File.createTempFile("voice", ".wav").apply { deleteOnExit(); writeBytes(ByteArray(44) + samples) }
        VoiceUtils.fix(file.absolutePath, 16000)
        val wav = header(file)
        assertEquals("RIFF", wav.tag(0))
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus 3200 data
        // bytes gives 3236.
        assertEquals(36 + samples.size, wav.getInt(4))
        assertEquals("WAVE", wav.tag(8))
        assertEquals("fmt ", wav.tag(12))
        assertEquals(16, wav.getInt(16))
        assertEquals(1, wav.getShort(20).toInt())
        assertEquals(1, wav.getShort(22).toInt())
        assertEquals(16000, wav.getInt(24))
        // Byte rate is rate times channels times 2 bytes per sample: 16000 × 1 × 2 = 32000, and
        // 8000 gives 16000 below.
        assertEquals(32000, wav.getInt(28))
        assertEquals(2, wav.getShort(32).toInt())
        assertEquals(16, wav.getShort(34).toInt())
        assertEquals("data", wav.tag(36))
        assertEquals(samples.size, wav.getInt(40))
        assertArrayEquals(samples, file.readBytes().copyOfRange(44, file.length().toInt()))

        VoiceUtils.fix(file.absolutePath, 8000)
        assertEquals(8000, header(file).getInt(24))
        assertEquals(16000, header(file).getInt(28))
        // The length is unchanged, so the second fix replaced the header instead of adding
        // another.
        assertEquals(44 + samples.size.toLong(), file.length())
    }
}

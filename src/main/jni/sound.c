/*
 * The native library "sound" behind VoiceUtils.fix: the file at path starts with a 44-byte slot for
 * a WAV header, followed by 16-bit mono PCM samples. fix writes a RIFF/WAVE header for the given
 * sample rate and the samples' length into that slot and leaves the samples as they are.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define HEADER_SIZE 44

static void put_u32(unsigned char *p, unsigned long v) {
    p[0] = v & 0xff;
    p[1] = (v >> 8) & 0xff;
    p[2] = (v >> 16) & 0xff;
    p[3] = (v >> 24) & 0xff;
}

static void put_u16(unsigned char *p, unsigned int v) {
    p[0] = v & 0xff;
    p[1] = (v >> 8) & 0xff;
}

JNIEXPORT void JNICALL
Java_com_evrarex_androidcustomcamera_utils_VoiceUtils_fix(JNIEnv *env, jclass clazz, jstring path, jint sample_rate) {
    const char *file_path = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *file = fopen(file_path, "r+b");
    (*env)->ReleaseStringUTFChars(env, path, file_path);
    if (file == NULL) {
        return;
    }
    fseek(file, 0, SEEK_END);
    long length = ftell(file);
    unsigned long data_size = length > HEADER_SIZE ? (unsigned long) (length - HEADER_SIZE) : 0;
    const unsigned int channels = 1, bits = 16;
    unsigned char header[HEADER_SIZE];
    memcpy(header, "RIFF", 4);
    put_u32(header + 4, 36 + data_size);
    memcpy(header + 8, "WAVEfmt ", 8);
    put_u32(header + 16, 16);
    put_u16(header + 20, 1);
    put_u16(header + 22, channels);
    put_u32(header + 24, (unsigned long) sample_rate);
    put_u32(header + 28, (unsigned long) sample_rate * channels * bits / 8);
    put_u16(header + 32, channels * bits / 8);
    put_u16(header + 34, bits);
    memcpy(header + 36, "data", 4);
    put_u32(header + 40, data_size);
    fseek(file, 0, SEEK_SET);
    fwrite(header, 1, HEADER_SIZE, file);
    fclose(file);
}

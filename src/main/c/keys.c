/* The config server's URL, from the STATUS_CONFIG_URL setting. */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_weltatec_statusdownloader_MyApp_getAppHosturl(JNIEnv *env, jobject thiz) {
    const char *url = getenv("STATUS_CONFIG_URL");
    return (*env)->NewStringUTF(env, url ? url : "");
}

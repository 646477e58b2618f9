/* Stand-in for the app's missing native library libdigitalpunjabiradio.so.
 * The real library hides the app's server addresses; this one decodes nothing and builds every
 * address from the Java system property "radio.server" (default http://127.0.0.1:8089/), so that
 * the app talks to the content server stand-in (stubs/server). Only the natives that code calls. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define CLASS_FN(name) Java_in_solravel_digitalpunjabiradio_MainActivity_##name

static jstring server_url(JNIEnv *env, const char *suffix) {
    char buf[1024];
    const char *base = "http://127.0.0.1:8089/";
    jstring prop = NULL;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "radio.server");
    prop = (jstring) (*env)->CallStaticObjectMethod(env, system, get, key);
    const char *value = prop ? (*env)->GetStringUTFChars(env, prop, NULL) : NULL;
    snprintf(buf, sizeof buf, "%s%s", value ? value : base, suffix);
    if (value) (*env)->ReleaseStringUTFChars(env, prop, value);
    return (*env)->NewStringUTF(env, buf);
}

JNIEXPORT jstring JNICALL CLASS_FN(getDir)(JNIEnv *env, jobject self, jint i) {
    return server_url(env, i == 2 ? "rslist.txt" : "");
}

JNIEXPORT jstring JNICALL CLASS_FN(getContentUrl)(JNIEnv *env, jobject self) {
    return server_url(env, "img/");
}

JNIEXPORT jstring JNICALL CLASS_FN(getKnamaHdr)(JNIEnv *env, jobject self) {
    return server_url(env, "knama.txt");
}

JNIEXPORT jstring JNICALL CLASS_FN(getViaKahaniHdr)(JNIEnv *env, jobject self) {
    return server_url(env, "viakahani.txt");
}

/* Station urls are given as they are: the "E" encoding is not decoded here. */
JNIEXPORT jstring JNICALL CLASS_FN(geturl)(JNIEnv *env, jobject self, jstring s) {
    return s;
}

/*
 * Stand-in for the native library MakSekure, which holds the ads web service's address.
 * It hides nothing: the address is the Java system property "maksekure.ads.url", or the ads
 * service stand-in on this machine (stubs/java/adservice/AdServiceStub.java) when it is unset.
 */
#include <jni.h>

#define DEFAULT_ADS_URL "http://127.0.0.1:8765/"

JNIEXPORT jstring JNICALL
Java_creative_photo_frames_village_MitUtils_LoadMakSekure_KetchAdsService(JNIEnv *env, jobject self)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) {
        return NULL;
    }
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL) {
        return NULL;
    }
    jstring key = (*env)->NewStringUTF(env, "maksekure.ads.url");
    jobject value = (*env)->CallStaticObjectMethod(env, system, getProperty, key);
    (*env)->DeleteLocalRef(env, key);
    (*env)->DeleteLocalRef(env, system);
    if ((*env)->ExceptionCheck(env) || value == NULL) {
        (*env)->ExceptionClear(env);
        return (*env)->NewStringUTF(env, DEFAULT_ADS_URL);
    }
    return (jstring) value;
}

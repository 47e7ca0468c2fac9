/* Stand-in for the game's native core, libgameCore: only the native that the Java calls,
 * printing the index that it got to stderr. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_mellevex_StickmanSoccer_StickmanSoccer_backProductPurchased(JNIEnv *env, jclass cls, jint iapIndex)
{
	fprintf(stderr, "gameCore: backProductPurchased %d\n", (int) iapIndex);
	fflush(stderr);
}

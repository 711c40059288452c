/*
 * Enumerates three tones a chat message can carry: error, success and special.
 */
package com.garvavel.CloneZ;

public enum ChatTone
{
	ERROR,
	SUCCESS,
	SPECIAL
}

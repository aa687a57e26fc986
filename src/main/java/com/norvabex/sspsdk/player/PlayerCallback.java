/*
 * Empty marker type; VideoPlayer's listener casts any instance it holds to PlayerController.
 */
package com.norvabex.sspsdk.player;

public interface PlayerCallback {}

// Stand-in for the Facebook Audience Network SDK's MediaViewListener.
package com.facebook.ads;

public interface MediaViewListener {
    void onPause(MediaView mediaView);

    void onVolumeChange(MediaView mediaView, float volume);

    void onPlay(MediaView mediaView);

    void onFullscreenBackground(MediaView mediaView);

    void onFullscreenForeground(MediaView mediaView);

    void onExitFullscreen(MediaView mediaView);

    void onEnterFullscreen(MediaView mediaView);

    void onComplete(MediaView mediaView);
}

// Stand-in for the B4A Audio library's Beeper, written from this app's callers: a sine tone of
// the given length and frequency.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class Beeper {
    private static final int RATE = 22050;
    /** 16-bit little-endian PCM samples. */
    private byte[] samples;

    public void Initialize(int durationMs, int frequency) {
        samples = new byte[RATE * durationMs / 1000 * 2];
        for (int i = 0; i < samples.length; i += 2) {
            short s = (short) (Math.sin(2 * Math.PI * frequency * (i / 2) / RATE) * Short.MAX_VALUE);
            samples[i] = (byte) s;
            samples[i + 1] = (byte) (s >> 8);
        }
    }

    public void Beep() {
        AudioTrack t = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, samples.length, AudioTrack.MODE_STATIC);
        t.write(samples, 0, samples.length);
        t.play();
    }
}

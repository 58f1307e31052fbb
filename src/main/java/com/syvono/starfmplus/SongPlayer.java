/*
 * Streams one mix chosen elsewhere in the app, read through MyApplication.getMix, in an animated
 * player view with mute, share and system volume controls. The mix's URL is a string resource
 * prefix plus the mix's file path, and the player is prepared asynchronously. The isready flag
 * links the parts: the prepared callback sets it, the error callback clears it, and both the
 * once-a-second progress timer and the play button do nothing while it is false. onDestroy cancels
 * the timer before it stops and releases the player.
 */
package com.syvono.starfmplus;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import co.mobiwise.library.MusicPlayerView;

import java.util.Timer;
import java.util.TimerTask;

public class SongPlayer extends FragmentActivity {
    String url;
    MyApplication app;
    MediaPlayer mp;
    Mix song;
    Mix album;
    MusicPlayerView musicPlayerView;
    TextView title;
    TextView artist;
    Timer timer;
    ImageView sound;
    ImageView share;
    TextView soundtxt;
    /**
     * True while the player's own volume is 1,1 and false while it is 0,0; this is separate from
     * the system volume that the seek bar sets.
     */
    Boolean soundstatus;
    Toolbar toolbar;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    AudioManager mgr=null;
    SeekBar seekbar=null;
    /**
     * Written by the prepared and error callbacks, and read by the timer task and the play button.
     */
    Boolean isready = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playsong);
        sharedPreferences = getSharedPreferences("Player", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        mp=new MediaPlayer();
        mgr=(AudioManager)getSystemService(AUDIO_SERVICE);
        musicPlayerView = findViewById(R.id.playbtn);
        title = findViewById(R.id.songtitle);
        artist = findViewById(R.id.textView2);
        sound = findViewById(R.id.sound);
        share = findViewById(R.id.share);
        seekbar = findViewById(R.id.seekBar);
        musicPlayerView.setVelocity(1);
        // Must run after mgr is assigned, since it reads the stream's maximum and current volume
        // from it.
        initBar(seekbar, AudioManager.STREAM_MUSIC);
        app = (MyApplication)getApplication();
        song = app.getMix();
        soundstatus = true;
        initUI();
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                // The mix can't be had: play taps are ignored from now on.
                isready = false;
                Toast.makeText(SongPlayer.this, "Please check your connection", Toast.LENGTH_SHORT).show();
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener for it.
                return true;
            }
        });
        try {
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // If setDataSource or prepareAsync throws, the catch below shows a toast and isready
            // stays false, so play taps are ignored.
            mp.setDataSource(getResources().getString(R.string.mix_folder_api) + song.fileurl.toString());
            // Prepared off the UI thread; onPrepared sets isready.
            mp.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(this, "Please check your connection", Toast.LENGTH_SHORT).show();
        }

        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                isready = true;
            }
        });

        // Progress refreshes once a second while the mix is prepared, until onDestroy cancels
        // the timer.
        int delay = 1000;   // delay for 1 sec.
        int period = 1000;  // repeat every sec.
        timer = new Timer();
        // scheduleAtFixedRate makes the first tick run after 1000 ms and later ticks run every
        // 1000 ms on the Timer's own thread.
        timer.scheduleAtFixedRate(new TimerTask()
        {
            public void run()
            {
                if (isready)
                    displayData();
            }
        }, delay, period);

        musicPlayerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to play until the mix is prepared.
                if (!isready)
                    return;
                //start or pause media player
                if(!mp.isPlaying()){
                    // The player and the view's animation are started and stopped together so the
                    // button's state follows playback.
                    mp.start();
                    musicPlayerView.start();
                }else{
                    mp.pause();
                    musicPlayerView.stop();
                }
            }
        });

        sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mute sets only this player's left and right volume to 0, and unmute sets them
                // back to 1; the seek bar's system volume is left as it is.
                if(soundstatus){
                    mp.setVolume(0,0);
                    sound.setImageResource(R.drawable.mute);
                    soundstatus = false;
                }else{
                    if (!soundstatus){
                        mp.setVolume(1,1);
                        sound.setImageResource(R.drawable.soundon);
                        soundstatus = true;
                    }
                }
            }
        });

        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Rewinds so the next play tap starts the mix from the beginning, and stops the
                // view's animation to match.
                mp.seekTo(0);
                musicPlayerView.stop();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //share Mix Via
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.setType("text/plain");
                // The shared text joins the mix title and description; the chooser title uses the
                // title as well.
                i.putExtra(Intent.EXTRA_TEXT, "Hello check out " + song.title.toString() + "  by " + song.description + " listen to it on the Riverside Station App");
                startActivity(Intent.createChooser(i, "Share" + song.title + " via"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first stops any further timer ticks from calling the player after it is
        // released.
        timer.cancel();
        soundstatus = true;
        mp.stop();
        mp.release();
    }

    private void displayData() {
        // Duration and position are both in milliseconds, so the view's range is reset each tick,
        // e.g. max 180000 with progress 45000 for 45 s into a 3-minute mix.
        musicPlayerView.setMax(mp.getDuration());
        musicPlayerView.setProgress(mp.getCurrentPosition());
    }

    private void initUI(){
        title.setText(song.title);
        // The second label shows the mix's added field.
        artist.setText(song.added);
    }

    /**
     * The bar's range is 0 up to the stream's maximum volume, e.g. 0–15 when the maximum is 15,
     * and it starts at the current level. Every progress change, including one not made by the
     * user, sets the system stream volume, and FLAG_PLAY_SOUND plays a feedback tone.
     */
    private void initBar(SeekBar bar, final int stream) {
        bar.setMax(mgr.getStreamMaxVolume(stream));
        bar.setProgress(mgr.getStreamVolume(stream));

        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onStopTrackingTouch(SeekBar bar) {

            }

            public void onStartTrackingTouch(SeekBar bar) {

            }

            public void onProgressChanged(SeekBar bar, int progress,
                                          boolean fromUser) {
                mgr.setStreamVolume(stream, progress, AudioManager.FLAG_PLAY_SOUND);
            }
        });
    }
}

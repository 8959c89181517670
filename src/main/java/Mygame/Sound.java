package Mygame;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

public class Sound {
  
  String url;
  Clip clip;
  int position;
  
  /**
   * url names a wav on the classpath relative to this package, as the pictures' second path does.
   * Nothing is opened until the sound plays.
   */
  public Sound(String urlback){
    url = urlback;
  }
  
  public void play(){
    if(openclip(0)){
      clip.start();
    }
  }
  
  public void loop(){
    if(openclip(0)){
      clip.loop(Clip.LOOP_CONTINUOUSLY);
    }
  }
  
  /**
   * Remembers where it stopped for continuesound and gives the line back, so the sound system
   * never runs out of lines.
   */
  public void stop(){
    if(isrunning()){
      // A looping clip's frame position keeps counting past the end; the remainder maps it back
      // into the sound, e.g. 250 in a 100-frame clip resumes at 50.
      position = clip.getFramePosition() % clip.getFrameLength();
    }
    if(clip != null){
      clip.close();
      clip = null;
    }
  }
  
  /**
   * A clip is open only while it plays: it closes itself when it ends.
   */
  public boolean isrunning(){
    return clip != null && clip.isOpen();
  }
  
  public void continuesound(){
    if(openclip(position)){
      clip.start();
    }
  }
  
  public boolean openclip(int frame){
    // Closes any earlier clip first, so one Sound never holds two lines.
    stop();
    try (AudioInputStream in = AudioSystem.getAudioInputStream(getClass().getResource(url))) {
      clip = AudioSystem.getClip();
      // Closing on STOP is what makes isrunning turn false once the sound ends.
      clip.addLineListener(e -> {
        if(e.getType() == LineEvent.Type.STOP){
          e.getLine().close();
        }
      });
      clip.open(in);
      // The start frame can only be set once the clip is open.
      clip.setFramePosition(frame);
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }
}

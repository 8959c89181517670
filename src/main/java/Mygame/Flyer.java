/*
 * Drifts a flying enemy left 8 pixels per draw while it bobs, switching between downward and
 * upward acceleration every 40 draws. Position is kept in doubles so fractional speeds add up,
 * then truncated to ints for drawing and for the 80x60 hit rectangle.
 */
package Mygame;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class Flyer {
  
  double x;
  double y;
  double velx;
  double vely;
  boolean godown;
  int switchcounter;
  Rectangle rect;
  BufferedImage img = loadImage("src/Mygame/pics/deathloon.png", "pics/deathloon.png");
  
  public Flyer(int xpos, int ypos){
    velx = 8;
    vely = 0;
    x = xpos;
    y = ypos;
    godown = true;
    switchcounter = 40;
  }
  
  public void draw(Graphics g){
    switchcounter--;
    
    if(switchcounter <= 0){
      godown = !godown;
      switchcounter = 40;
    }
    if(godown == true){
      // Each down draw adds 0.1 and each up draw subtracts 0.2. A full 80-draw cycle therefore
      // changes vely by -4, so the flyer trends upward over time.
      vely = vely+.1;
    }else{
      vely = vely-.2;
    }
    
    x = x - velx;
    y = y + vely;
    g.drawImage(img, (int)x, (int)y, 80, 60, null);
    rect = new Rectangle((int)x, (int)y, 80, 60);
  }
  
  public BufferedImage loadImage(String fileName, String filenamebackup) {
    BufferedImage buff = null;
    try {
      buff = ImageIO.read(getClass().getResource(filenamebackup));
    } catch (Exception e) {
      try {
        buff = ImageIO.read(new File(fileName));
      } catch (Exception e2) {
        e.printStackTrace();
        e2.printStackTrace();
        return null;
      }
    }
    return buff;
  }
}

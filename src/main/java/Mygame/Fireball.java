/*
 * Holds a projectile at row 550 for its first draws, then makes it climb 40 pixels per draw,
 * refreshing a 100x100 hit rectangle each time.
 */
package Mygame;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class Fireball {
  
  BufferedImage img = loadImage("src/Mygame/pics/fireball.png", "pics/fireball.png");
  int x;
  int y;
  int countdown;
  Rectangle rect;
  
  public Fireball(int posx){
    y = 550;
    countdown = 30;
    x = posx;
  }
  
  public void draw(Graphics g){
    // Decrementing stops at -1, so the counter settles there. It reaches 0 on draw 30, which is
    // the first upward step (y goes from 550 to 510).
    if(countdown > -1){
      countdown--;
    }
    if(countdown <= 0){
      y = y-40;
    }
    
    rect = new Rectangle(x, y, 100, 100);
    g.drawImage(img, x, y, 100, 100, null);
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

/*
 * Walks a ground enemy left 5 pixels per draw along row 400 and rebuilds a 100x100 hit box after
 * each move. It animates by swapping between two skeleton frames every 30 draws.
 */
package Mygame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class Crawler {
  
  int x;
  int y;
  int vely;
  int velx;
  Rectangle hitbox;
  BufferedImage img = loadImage("src/Mygame/pics/skeleton1.png", "pics/skeleton1.png");
  boolean imgchoice;
  int imgchoicecounter; 
  
  public Crawler(int posx){
    y = 400;
    x = posx;
    vely = 0;
    velx = -5;
    imgchoice = true;
    imgchoicecounter = 30;
  }
  
  public void draw(Graphics g){
    // The counter drops before the check, so a swap happens on every 30th draw. Because imgchoice
    // starts true, the first swap reloads skeleton1, and the visible change to skeleton2 comes
    // only at draw 60.
    imgchoicecounter--;
    if(imgchoicecounter <= 0){
      imagechooser();
      imgchoicecounter = 30;
    }
    
    y = y + vely;
    x = x + velx;
    g.setColor(Color.red);
    g.drawImage(img, x, y, 100, 100, null);
    hitbox = new Rectangle(x, y, 100, 100);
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
  
  public void imagechooser(){
    // Each call reads the chosen frame again through loadImage, then flips the flag so the next
    // call picks the other frame.
    if(imgchoice == true){
      img = loadImage("src/Mygame/pics/skeleton1.png", "pics/skeleton1.png");
    }else{
      img = loadImage("src/Mygame/pics/skeleton2.png", "pics/skeleton2.png");
    }
    imgchoice = !imgchoice;
  }
}

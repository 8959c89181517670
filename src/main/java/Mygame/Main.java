package Mygame;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.Timer;

public class Main {
  
  /**
   * Puts the game in an 800 by 600 window, hands it the keys and repaints it about 30 times a
   * second, since every paintComponent call is one frame.
   */
  public static void main(String[] args){
    JFrame frame = new JFrame("Mygame");
    Game game = new Game();
    game.setPreferredSize(new Dimension(800, 600));
    frame.add(game);
    // The listener sits on the frame, not the game, so keys arrive while the window has focus.
    frame.addKeyListener(game);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setResizable(false);
    // pack sizes the window around the game's preferred size, so it must follow setPreferredSize.
    frame.pack();
    frame.setVisible(true);
    new Timer(33, e -> game.repaint()).start();
  }
}

/*
 * Process-wide holder of one int index, created eagerly and set to -1 until setIndex is called;
 * getAdapter returns it.
 */
package com.video.lizhi.player.state;

public class PlayerState {

    private static PlayerState instance = new PlayerState();

    private PlayerState(){
        this.index = -1;
    }

    public static PlayerState getInstance(){
       if(instance == null){
           instance = new PlayerState();
       }
       return instance;
    }

    private int index;

    public int getAdapter(){
          return index;
    }
    public void setIndex(int index){
          this.index = index;
    }

}

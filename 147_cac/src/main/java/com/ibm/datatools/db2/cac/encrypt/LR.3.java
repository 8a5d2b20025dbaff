package com.ibm.datatools.db2.cac.encrypt;

public class LR{

int L;
int R;

public void Copy(byte[] by){
  L=by[0]<<24;
  L = L | (by[1]<<16) & 0x00ff0000;
  L = L | (by[2]<<8)  & 0x0000ff00;
  L = L | ( by[3] )   & 0x000000ff ;
  R=by[4]<<24;
  R = R | (by[5]<<16) & 0x00ff0000;
  R = R | (by[6]<<8)  & 0x0000ff00;
  R = R | ( by[7] )   & 0x000000ff ;
}
public void copyBack(byte[] bb){
  bb[0] = (byte) (L>>24 & 0x000000ff );
  bb[1] = (byte) ((L>>16) & 0x000000ff );
  bb[2] = (byte) ((L>>8) & 0x000000ff );
  bb[3] = (byte) (L & 0x000000ff );
  bb[4] = (byte) (R>>24 & 0x000000ff );
  bb[5] = (byte) ( (R>>16) & 0x000000ff );
  bb[6] = (byte) ( (R>>8) & 0x000000ff );
  bb[7] = (byte) (R & 0x000000ff );
}
public void newMethod(){
}
public void setORValues(int m, int n){
   L = (L | m);
   R = (R | n);
}
public void setValues(int m, int n){
 L = m;
 R = n;
}
public void setzero(){
 L=0;
 R=0;
}
}

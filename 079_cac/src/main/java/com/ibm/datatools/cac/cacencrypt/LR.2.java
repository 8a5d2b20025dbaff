package com.ibm.datatools.cac.cacencrypt;

public class LR
{
	int L;
	int R;

	public void newMethod() {		
	}
	
    public void Copy(byte blk[])
    {
       L = blk[0];
       L = L << 24;
       L = L | (blk[1] <<16 & 0x00FF0000);

       L = L |(blk[2] <<8 & 0x0000FF00);
       L = L | (blk[3] & 0x000000FF);

       R =  (blk[4]);
       R = R << 24;
       R = R | (blk[5] <<16 & 0x00FF0000);

       R = R |(blk[6] <<8 & 0x0000FF00);
       R = R | (blk[7] & 0x000000FF);
    }

    public void copyBack(byte blk[])
    {
       blk[0] = (byte) ((L >> 24) & 0xFF);
       blk[1 ] = (byte) ((L >> 16) & 0xFF);
       blk[2] = (byte) ((L >> 8) & 0xFF);
       blk[3] = (byte) (L & 0xFF);
       blk[4] = (byte) ((R >> 24) & 0xFF);
       blk[5] = (byte) ((R >> 16) & 0xFF);
       blk[6] = (byte) ((R >> 8) & 0xFF);
       blk[7] = (byte) (R & 0xFF);
    }
    public void setzero()
    {
        L = 0x00000000;
        R = 0x00000000;
    }

    public void setValues(int l, int r)
    {
        L = l;
        R = r;
    }
    
    public void setORValues(int l, int r)
    {
        L |= l;
        R |= r;
    }
}

/*
 * Encrypts and decrypts data in 8-byte blocks with a 16-round Feistel cipher, and wraps this in
 * helpers that turn a short password into eight encrypted bytes or a hex string, or turn it back
 * into text. Every bit permutation is driven by a table of 8-byte single-bit masks built with
 * tblBit and applied by permute or inverse_permute. Each 64-bit value is held as two 32-bit halves
 * in an LR object and byte-swapped around each table step, so the table and the value agree on bit
 * order. The EncryptData and DecryptData variants copy the first eight key bytes, set parity, let
 * initkey fill sixteen Ks round keys through KS, then pass each block to encrypt or decrypt. Those
 * call f once per round, and f expands the half, XORs in the round key and substitutes six-bit
 * groups through sixbits and fourbits. Tables are rebuilt on every call, and the only shared state
 * is the static rotation counts and key string, so round keys must be built by initkey before any
 * block is processed.
 */
package com.ibm.datatools.db2.cac.encrypt;

import com.ibm.datatools.cac.utils.LogUtils;

public class Encrypt {

	/**
	 * Left-rotation count for each of the 16 round keys, indexed by the round number that KS
	 * receives; rotate only tells 2 apart from everything else, so the entries must stay 1 or 2.
	 */
	static short[] rotations = { 1, 1, 2, 2, 2, 2, 2, 2, 1, 2, 2, 2, 2, 2, 2, 1 };
	
	/**
	 * Class key used by encryptPassword (converted to code page 037 first) and by
	 * getDecryptPassword (used as is); EncryptData and DecryptData read its first eight bytes, so
	 * it must encode to at least eight bytes.
	 */
	final static String szKey = "CHANGEME";
	

	/**
	 * Returns the mask for bit n inside the byte whose last bit number is r, with bits numbered
	 * from 1 at the top of the first byte; a bit outside r-7..r gives 0. Example: n=58, r=64
	 * covers bits 57..64, so the result is bitMask(58-56)=bitMask(2)=0x40.
	 */
	public byte bitAt(int n, int r){			
		if ((n <= r) && (n >= r-7 ))
			return bitMask(n-(r-8));
		else 
			return 0;
	}

	/**
	 * Forces odd parity into the top bit: c starts as s with bit 7 set, and bit 7 is flipped once
	 * per set bit found in s. For inputs with bit 7 clear the low seven bits are kept and the
	 * total count of set bits is odd. Example 0x03: c=0x83, two set bits flip it twice, leaving
	 * 0x83 with three set bits; 0x00 gives 0x80.
	 */
	public byte oddparity(byte s){
		byte c = (byte) (s | 128);
		while(s!=0){
			if((s&1)!=0)
				c = (byte) (c^128);
			// Masking with 127 after the shift stops the sign bit of a negative byte from being
			// copied back in, so the loop reaches zero within eight passes.
			s = (byte) ((s>>1)&127);
		}
		return c;
	}

	/**
	 * Byte byteno (1..8) of a 64-bit big-endian mask that has only bit n set; eight calls with
	 * byteno 1..8 make one table row, and n=0 yields an all-zero row.
	 */
	public byte tblBit(int n,int byteno){
		return this.bitAt(n,8*byteno);
	}

	/**
	 * Shifts the bit number by 4 so PC2 entries for the second 28-bit half land past the four zero
	 * padding bits that end the first 32-bit half; example: 41 becomes bit 45.
	 */
	public byte tblBitPlus4(int n,int byteno){
		return this.tblBit(n+4,byteno);
	}

	/**
	 * Reverses the four bytes of an int, e.g. 0x11223344 becomes 0x44332211; each term is masked
	 * because a byte shifted as an int carries its sign into the higher bits.
	 */
	public int swapbyte(int i){
		byte first = (byte) (255&(i>>24));
		byte second = (byte) (255&(i>>16));
		byte third = (byte) (255&(i>>8));
		byte fourth = (byte) (255&i);
		int ret = 0;

		// Byte 0 of i moves to the bottom and byte 3 to the top; the last mask is a long literal,
		// so that term is computed as a long and narrowed back by the compound |=.
		ret |= (int)(first&255);
		ret |= ((int)(second<<8))&65280;
		ret |= ((int)(third<<16))&16711680;
		ret |= ((int)(fourth<<24))&4278190080L;

		return ret;
	}

	/**
	 * Same byte reversal as swapbyte, applied in place to each half on its own; L and R are never
	 * exchanged. Callers apply it before and after every table step so that the halves hold the
	 * byte-swapped form that permute compares against its byte-swapped table rows.
	 */
	public void swapbytes(LR lr){
		byte first = (byte) (255&(lr.L>>24));
		byte second = (byte) (255&(lr.L>>16));
		byte third = (byte) (255&(lr.L>>8));
		byte fourth = (byte) (255&lr.L);
		lr.L = 0;

		lr.L |= (int)(first&255);
		lr.L |= (int)((second<<8)&65280);
		lr.L |= (int)((third<<16)&16711680);
		lr.L |= (int)((fourth<<24)&4278190080L);

		first = (byte) (255&(lr.R>>24));
		second = (byte) (255&(lr.R>>16));
		third = (byte) (255&(lr.R>>8));
		fourth = (byte) (255&lr.R);
		lr.R = 0;

		lr.R |= (int)(first&255);
		lr.R |= (int)((second<<8)&65280);
		lr.R |= (int)((third<<16)&16711680);
		lr.R |= (int)((fourth<<24)&4278190080L);
	}

	/**
	 * Sets output bit i+1 (for i below n) exactly when the input bit named by PTbl row i is set,
	 * counting bits from 1 at the top of the first byte. Pmask row i is the single-bit mask for
	 * bit i+1, and each PTbl row is a single-bit mask for its source bit. The tables in this class
	 * use n of 64, 48 or 32.
	 */
	public void permute(LR op,LR ip,byte[] PTbl,int n){
		byte[] Pmask = new byte[64*8];
		int i = 0;
		int ptidx1 = 0;
		int tblidx1 = 0;
		int x = 0;
		int y = 0;
		int k = 0;
		int l = 0;
		int j = 1;
		// Builds 64 rows of 8 bytes, row r holding the mask for bit r+1, while j cycles 1..8 to
		// pick each byte of the row. Example i=17: row 2, j=2, and tblBit(3,2)=0 because bit 3
		// lies in byte 1.
		while(i < 64*8){
			if(j==9)
				j=1;
			Pmask[i] = this.tblBit(i/8 + 1, j);
			i++;
			j++;
		}
		// Cleared first so the result depends only on ip and the table.
		op.setzero();
		for(i=0;i<n;i++){
			// Rows are read as big-endian ints and then byte-swapped so their layout matches ip,
			// which the caller has already passed through swapbytes.
			x = this.getInt(PTbl, tblidx1);

			y = this.getInt(PTbl, tblidx1+4);

			x = this.swapbyte(x);
			y = this.swapbyte(y);

			// A row has one bit set across x and y, so this tests a single input bit; on a hit the
			// matching Pmask row sets one output bit.
			if(((ip.L&x)!=0)||((ip.R&y)!=0)){
				k = this.getInt(Pmask, ptidx1);

				l = this.getInt(Pmask, ptidx1+4);
				k = this.swapbyte(k);
				l = this.swapbyte(l);

				op.setORValues(k,l);
			}
			ptidx1 += 8;
			tblidx1 += 8;
		}
	}

	/**
	 * Rotates the 28-bit value kept in the top 28 bits of c[idx..idx+3] left by n. The loop shifts
	 * the four bytes as one 32-bit number, carrying each byte's top n bits into the byte above. It
	 * assumes the low four bits of c[idx+3] are zero, as PC1's zero rows leave them.
	 */
	public void rotate(byte[] c,short n,int idx){

		//C holds four bytes
		short j,z,k;
		// k holds the top n bits of the first byte, which the loop feeds into the last byte as the
		// wrap-around.
		k = (short) ((short) ((c[idx]&255)>>(8-n)));
		for(int i=3+idx;i>=idx;i--){
			z = (short)(c[i]&255);
			j = (short) ((short) (z<<n) + k);
			k = (short)((short) (j>>8)&255);
			c[i] = (byte) (j&255);
		}
		// The wrapped bits sit in bits 0..n-1 of the last byte; this step moves them up to bit 4
		// and clears the low nibble, closing the rotation inside 28 bits. Example n=1 on 80 00 00
		// 00: the loop gives 00 00 00 01 and this step gives 00 00 00 10. Any n other than 2 takes
		// the one-bit path.
		if(n==2){
			c[3+idx] = (byte) ((byte)(c[3+idx]&192) | (byte)((c[3+idx]<<4)&48) );
		}
		else{
			c[3+idx] = (byte) ((byte)(c[3+idx]&224) | (byte)((c[3+idx]<<4)&16));
		}
	}

	/**
	 * Returns a 4-bit value for six-bit group s of the 48-bit value in k: the group's outer bits
	 * choose one of four rows and its middle four bits one of sixteen columns in stbl[s]. The
	 * table is rebuilt on every call, so nothing is kept between calls.
	 */
	public short fourbits(LR k,short s){

		byte[][][] stbl = new byte[8][4][16];
		

		stbl[0][0][0] = 14;
		stbl[0][0][1] = 4;
		stbl[0][0][2] = 13;
		stbl[0][0][3] = 1;
		stbl[0][0][4] = 2;
		stbl[0][0][5] = 15;
		stbl[0][0][6] = 11;
		stbl[0][0][7] = 8;
		stbl[0][0][8] = 3;
		stbl[0][0][9] = 10;
		stbl[0][0][10] = 6;
		stbl[0][0][11] = 12;
		stbl[0][0][12] = 5;
		stbl[0][0][13] = 9;
		stbl[0][0][14] = 0;
		stbl[0][0][15] = 7;
		
		stbl[0][1][0] = 0;
		stbl[0][1][1] = 15;
		stbl[0][1][2] = 7;
		stbl[0][1][3] = 4;
		stbl[0][1][4] = 14;
		stbl[0][1][5] = 2;
		stbl[0][1][6] = 13;
		stbl[0][1][7] = 1;
		stbl[0][1][8] = 10;
		stbl[0][1][9] = 6;
		stbl[0][1][10] = 12;
		stbl[0][1][11] = 11;
		stbl[0][1][12] = 9;
		stbl[0][1][13] = 5;
		stbl[0][1][14] = 3;
		stbl[0][1][15] = 8;
		
		
		stbl[0][2][0] = 4;
		stbl[0][2][1] = 1;
		stbl[0][2][2] = 14;
		stbl[0][2][3] = 8;
		stbl[0][2][4] = 13;
		stbl[0][2][5] = 6;
		stbl[0][2][6] = 2;
		stbl[0][2][7] = 11;
		stbl[0][2][8] = 15;
		stbl[0][2][9] = 12;
		stbl[0][2][10] = 9;
		stbl[0][2][11] = 7;
		stbl[0][2][12] = 3;
		stbl[0][2][13] = 10;
		stbl[0][2][14] = 5;
		stbl[0][2][15] = 0;
		
		stbl[0][3][0] = 15;
		stbl[0][3][1] = 12;
		stbl[0][3][2] = 8;
		stbl[0][3][3] = 2;
		stbl[0][3][4] = 4;
		stbl[0][3][5] = 9;
		stbl[0][3][6] = 1;
		stbl[0][3][7] = 7;
		stbl[0][3][8] = 5;
		stbl[0][3][9] = 11;
		stbl[0][3][10] = 3;
		stbl[0][3][11] = 14;
		stbl[0][3][12] = 10;
		stbl[0][3][13] = 0;
		stbl[0][3][14] = 6;
		stbl[0][3][15] = 13;
		
		stbl[1][0][0] = 15;
		stbl[1][0][1] = 1;
		stbl[1][0][2] = 8;
		stbl[1][0][3] = 14;
		stbl[1][0][4] = 6;
		stbl[1][0][5] = 11;
		stbl[1][0][6] = 3;
		stbl[1][0][7] = 4;
		stbl[1][0][8] = 9;
		stbl[1][0][9] = 7;
		stbl[1][0][10] = 2;
		stbl[1][0][11] = 13;
		stbl[1][0][12] = 12;
		stbl[1][0][13] = 0;
		stbl[1][0][14] = 5;
		stbl[1][0][15] = 10;
		
		
		stbl[1][1][0] = 3;
		stbl[1][1][1] = 13;
		stbl[1][1][2] = 4;
		stbl[1][1][3] = 7;
		stbl[1][1][4] = 15;
		stbl[1][1][5] = 2;
		stbl[1][1][6] = 8;
		stbl[1][1][7] = 14;
		stbl[1][1][8] = 12;
		stbl[1][1][9] = 0;
		stbl[1][1][10] = 1;
		stbl[1][1][11] = 10;
		stbl[1][1][12] = 6;
		stbl[1][1][13] = 9;
		stbl[1][1][14] = 11;
		stbl[1][1][15] = 5;
		
		stbl[1][2][0] = 0;
		stbl[1][2][1] = 14;
		stbl[1][2][2] = 7;
		stbl[1][2][3] = 11;
		stbl[1][2][4] = 10;
		stbl[1][2][5] = 4;
		stbl[1][2][6] = 13;
		stbl[1][2][7] = 1;
		stbl[1][2][8] = 5;
		stbl[1][2][9] = 8;
		stbl[1][2][10] = 12;
		stbl[1][2][11] = 6;
		stbl[1][2][12] = 9;
		stbl[1][2][13] = 3;
		stbl[1][2][14] = 2;
		stbl[1][2][15] = 15;
		
		
		stbl[1][3][0] = 13;
		stbl[1][3][1] = 8;
		stbl[1][3][2] = 10;
		stbl[1][3][3] = 1;
		stbl[1][3][4] = 3;
		stbl[1][3][5] = 15;
		stbl[1][3][6] = 4;
		stbl[1][3][7] = 2;
		stbl[1][3][8] = 11;
		stbl[1][3][9] = 6;
		stbl[1][3][10] = 7;
		stbl[1][3][11] = 12;
		stbl[1][3][12] = 0;
		stbl[1][3][13] = 5;
		stbl[1][3][14] = 14;
		stbl[1][3][15] = 9;
		
		
		stbl[2][0][0] = 10;
		stbl[2][0][1] = 0;
		stbl[2][0][2] = 9;
		stbl[2][0][3] = 14;
		stbl[2][0][4] = 6;
		stbl[2][0][5] = 3;
		stbl[2][0][6] = 15;
		stbl[2][0][7] = 5;
		stbl[2][0][8] = 1;
		stbl[2][0][9] = 13;
		stbl[2][0][10] = 12;
		stbl[2][0][11] = 7;
		stbl[2][0][12] = 11;
		stbl[2][0][13] = 4;
		stbl[2][0][14] = 2;
		stbl[2][0][15] = 8;
			
		
		stbl[2][1][0] = 13;
		stbl[2][1][1] = 7;
		stbl[2][1][2] = 0;
		stbl[2][1][3] = 9;
		stbl[2][1][4] = 3;
		stbl[2][1][5] = 4;
		stbl[2][1][6] = 6;
		stbl[2][1][7] = 10;
		stbl[2][1][8] = 2;
		stbl[2][1][9] = 8;
		stbl[2][1][10] = 5;
		stbl[2][1][11] = 14;
		stbl[2][1][12] = 12;
		stbl[2][1][13] = 11;
		stbl[2][1][14] = 15;
		stbl[2][1][15] = 1;
		
		
		stbl[2][2][0] = 13;
		stbl[2][2][1] = 6;
		stbl[2][2][2] = 4;
		stbl[2][2][3] = 9;
		stbl[2][2][4] = 8;
		stbl[2][2][5] = 15;
		stbl[2][2][6] = 3;
		stbl[2][2][7] = 0;
		stbl[2][2][8] = 11;
		stbl[2][2][9] = 1;
		stbl[2][2][10] = 2;
		stbl[2][2][11] = 12;
		stbl[2][2][12] = 5;
		stbl[2][2][13] = 10;
		stbl[2][2][14] = 14;
		stbl[2][2][15] = 7;
		
		
		stbl[2][3][0] = 1;
		stbl[2][3][1] = 10;
		stbl[2][3][2] = 13;
		stbl[2][3][3] = 0;
		stbl[2][3][4] = 6;
		stbl[2][3][5] = 9;
		stbl[2][3][6] = 8;
		stbl[2][3][7] = 7;
		stbl[2][3][8] = 4;
		stbl[2][3][9] = 15;
		stbl[2][3][10] = 14;
		stbl[2][3][11] = 3;
		stbl[2][3][12] = 11;
		stbl[2][3][13] = 5;
		stbl[2][3][14] = 2;
		stbl[2][3][15] = 12;
		
		stbl[3][0][0] = 7;
		stbl[3][0][1] = 13;
		stbl[3][0][2] = 14;
		stbl[3][0][3] = 3;
		stbl[3][0][4] = 0;
		stbl[3][0][5] = 6;
		stbl[3][0][6] = 9;
		stbl[3][0][7] = 10;
		stbl[3][0][8] = 1;
		stbl[3][0][9] = 2;
		stbl[3][0][10] = 8;
		stbl[3][0][11] = 5;
		stbl[3][0][12] = 11;
		stbl[3][0][13] = 12;
		stbl[3][0][14] = 4;
		stbl[3][0][15] = 15;
		
		
		stbl[3][1][0] = 13;
		stbl[3][1][1] = 8;
		stbl[3][1][2] = 11;
		stbl[3][1][3] = 5;
		stbl[3][1][4] = 6;
		stbl[3][1][5] = 15;
		stbl[3][1][6] = 0;
		stbl[3][1][7] = 3;
		stbl[3][1][8] = 4;
		stbl[3][1][9] = 7;
		stbl[3][1][10] = 2;
		stbl[3][1][11] = 12;
		stbl[3][1][12] = 1;
		stbl[3][1][13] = 10;
		stbl[3][1][14] = 14;
		stbl[3][1][15] = 9;
		
		stbl[3][2][0] = 10;
		stbl[3][2][1] = 6;
		stbl[3][2][2] = 9;
		stbl[3][2][3] = 0;
		stbl[3][2][4] = 12;
		stbl[3][2][5] = 11;
		stbl[3][2][6] = 7;
		stbl[3][2][7] = 13;
		stbl[3][2][8] = 15;
		stbl[3][2][9] = 1;
		stbl[3][2][10] = 3;
		stbl[3][2][11] = 14;
		stbl[3][2][12] = 5;
		stbl[3][2][13] = 2;
		stbl[3][2][14] = 8;
		stbl[3][2][15] = 4;
		
		stbl[3][3][0] = 3;
		stbl[3][3][1] = 15;
		stbl[3][3][2] = 0;
		stbl[3][3][3] = 6;
		stbl[3][3][4] = 10;
		stbl[3][3][5] = 1;
		stbl[3][3][6] = 13;
		stbl[3][3][7] = 8;
		stbl[3][3][8] = 9;
		stbl[3][3][9] = 4;
		stbl[3][3][10] = 5;
		stbl[3][3][11] = 11;
		stbl[3][3][12] = 12;
		stbl[3][3][13] = 7;
		stbl[3][3][14] = 2;
		stbl[3][3][15] = 14;
		
		stbl[4][0][0] = 2;
		stbl[4][0][1] = 12;
		stbl[4][0][2] = 4;
		stbl[4][0][3] = 1;
		stbl[4][0][4] = 7;
		stbl[4][0][5] = 10;
		stbl[4][0][6] = 11;
		stbl[4][0][7] = 6;
		stbl[4][0][8] = 8;
		stbl[4][0][9] = 5;
		stbl[4][0][10] = 3;
		stbl[4][0][11] = 15;
		stbl[4][0][12] = 13;
		stbl[4][0][13] = 0;
		stbl[4][0][14] = 14;
		stbl[4][0][15] = 9;
		
		stbl[4][1][0] = 14;
		stbl[4][1][1] = 11;
		stbl[4][1][2] = 2;
		stbl[4][1][3] = 12;
		stbl[4][1][4] = 4;
		stbl[4][1][5] = 7;
		stbl[4][1][6] = 13;
		stbl[4][1][7] = 1;
		stbl[4][1][8] = 5;
		stbl[4][1][9] = 0;
		stbl[4][1][10] = 15;
		stbl[4][1][11] = 10;
		stbl[4][1][12] = 3;
		stbl[4][1][13] = 9;
		stbl[4][1][14] = 8;
		stbl[4][1][15] = 6;
		
		
		stbl[4][2][0] = 4;
		stbl[4][2][1] = 2;
		stbl[4][2][2] = 1;
		stbl[4][2][3] = 11;
		stbl[4][2][4] = 10;
		stbl[4][2][5] = 13;
		stbl[4][2][6] = 7;
		stbl[4][2][7] = 8;
		stbl[4][2][8] = 15;
		stbl[4][2][9] = 9;
		stbl[4][2][10] = 12;
		stbl[4][2][11] = 5;
		stbl[4][2][12] = 6;
		stbl[4][2][13] = 3;
		stbl[4][2][14] = 0;
		stbl[4][2][15] = 14;
		
		stbl[4][3][0] = 11;
		stbl[4][3][1] = 8;
		stbl[4][3][2] = 12;
		stbl[4][3][3] = 7;
		stbl[4][3][4] = 1;
		stbl[4][3][5] = 14;
		stbl[4][3][6] = 2;
		stbl[4][3][7] = 13;
		stbl[4][3][8] = 6;
		stbl[4][3][9] = 15;
		stbl[4][3][10] = 0;
		stbl[4][3][11] = 9;
		stbl[4][3][12] = 10;
		stbl[4][3][13] = 4;
		stbl[4][3][14] = 5;
		stbl[4][3][15] = 3;
		
		stbl[5][0][0] = 12;
		stbl[5][0][1] = 1;
		stbl[5][0][2] = 10;
		stbl[5][0][3] = 15;
		stbl[5][0][4] = 9;
		stbl[5][0][5] = 2;
		stbl[5][0][6] = 6;
		stbl[5][0][7] = 8;
		stbl[5][0][8] = 0;
		stbl[5][0][9] = 13;
		stbl[5][0][10] = 3;
		stbl[5][0][11] = 4;
		stbl[5][0][12] = 14;
		stbl[5][0][13] = 7;
		stbl[5][0][14] = 5;
		stbl[5][0][15] = 11;
		
		
		stbl[5][1][0] = 10;
		stbl[5][1][1] = 15;
		stbl[5][1][2] = 4;
		stbl[5][1][3] = 2;
		stbl[5][1][4] = 7;
		stbl[5][1][5] = 12;
		stbl[5][1][6] = 9;
		stbl[5][1][7] = 5;
		stbl[5][1][8] = 6;
		stbl[5][1][9] = 1;
		stbl[5][1][10] = 13;
		stbl[5][1][11] = 14;
		stbl[5][1][12] = 0;
		stbl[5][1][13] = 11;
		stbl[5][1][14] = 3;
		stbl[5][1][15] = 8;
		
		stbl[5][2][0] = 9;
		stbl[5][2][1] = 14;
		stbl[5][2][2] = 15;
		stbl[5][2][3] = 5;
		stbl[5][2][4] = 2;
		stbl[5][2][5] = 8;
		stbl[5][2][6] = 12;
		stbl[5][2][7] = 3;
		stbl[5][2][8] = 7;
		stbl[5][2][9] = 0;
		stbl[5][2][10] = 4;
		stbl[5][2][11] = 10;
		stbl[5][2][12] = 1;
		stbl[5][2][13] = 13;
		stbl[5][2][14] = 11;
		stbl[5][2][15] = 6;
		
		stbl[5][3][0] = 4;
		stbl[5][3][1] = 3;
		stbl[5][3][2] = 2;
		stbl[5][3][3] = 12;
		stbl[5][3][4] = 9;
		stbl[5][3][5] = 5;
		stbl[5][3][6] = 15;
		stbl[5][3][7] = 10;
		stbl[5][3][8] = 11;
		stbl[5][3][9] = 14;
		stbl[5][3][10] = 1;
		stbl[5][3][11] = 7;
		stbl[5][3][12] = 6;
		stbl[5][3][13] = 0;
		stbl[5][3][14] = 8;
		stbl[5][3][15] = 13;
		
		stbl[6][0][0] = 4;
		stbl[6][0][1] = 11;
		stbl[6][0][2] = 2;
		stbl[6][0][3] = 14;
		stbl[6][0][4] = 15;
		stbl[6][0][5] = 0;
		stbl[6][0][6] = 8;
		stbl[6][0][7] = 13;
		stbl[6][0][8] = 3;
		stbl[6][0][9] = 12;
		stbl[6][0][10] = 9;
		stbl[6][0][11] = 7;
		stbl[6][0][12] = 5;
		stbl[6][0][13] = 10;
		stbl[6][0][14] = 6;
		stbl[6][0][15] = 1;
		
		stbl[6][1][0] = 13;
		stbl[6][1][1] = 0;
		stbl[6][1][2] = 11;
		stbl[6][1][3] = 7;
		stbl[6][1][4] = 4;
		stbl[6][1][5] = 9;
		stbl[6][1][6] = 1;
		stbl[6][1][7] = 10;
		stbl[6][1][8] = 14;
		stbl[6][1][9] = 3;
		stbl[6][1][10] = 5;
		stbl[6][1][11] = 12;
		stbl[6][1][12] = 2;
		stbl[6][1][13] = 15;
		stbl[6][1][14] = 8;
		stbl[6][1][15] = 6;
		
		stbl[6][2][0] = 1;
		stbl[6][2][1] = 4;
		stbl[6][2][2] = 11;
		stbl[6][2][3] = 13;
		stbl[6][2][4] = 12;
		stbl[6][2][5] = 3;
		stbl[6][2][6] = 7;
		stbl[6][2][7] = 14;
		stbl[6][2][8] = 10;
		stbl[6][2][9] = 15;
		stbl[6][2][10] = 6;
		stbl[6][2][11] = 8;
		stbl[6][2][12] = 0;
		stbl[6][2][13] = 5;
		stbl[6][2][14] = 9;
		stbl[6][2][15] = 2;
		
		stbl[6][3][0] = 6;
		stbl[6][3][1] = 11;
		stbl[6][3][2] = 13;
		stbl[6][3][3] = 8;
		stbl[6][3][4] = 1;
		stbl[6][3][5] = 4;
		stbl[6][3][6] = 10;
		stbl[6][3][7] = 7;
		stbl[6][3][8] = 9;
		stbl[6][3][9] = 5;
		stbl[6][3][10] = 0;
		stbl[6][3][11] = 15;
		stbl[6][3][12] = 14;
		stbl[6][3][13] = 2;
		stbl[6][3][14] = 3;
		stbl[6][3][15] = 12;
		
		stbl[7][0][0] = 13;
		stbl[7][0][1] = 2;
		stbl[7][0][2] = 8;
		stbl[7][0][3] = 4;
		stbl[7][0][4] = 6;
		stbl[7][0][5] = 15;
		stbl[7][0][6] = 11;
		stbl[7][0][7] = 1;
		stbl[7][0][8] = 10;
		stbl[7][0][9] = 9;
		stbl[7][0][10] = 3;
		stbl[7][0][11] = 14;
		stbl[7][0][12] = 5;
		stbl[7][0][13] = 0;
		stbl[7][0][14] = 12;
		stbl[7][0][15] = 7;
		
		stbl[7][1][0] = 1;
		stbl[7][1][1] = 15;
		stbl[7][1][2] = 13;
		stbl[7][1][3] = 8;
		stbl[7][1][4] = 10;
		stbl[7][1][5] = 3;
		stbl[7][1][6] = 7;
		stbl[7][1][7] = 4;
		stbl[7][1][8] = 12;
		stbl[7][1][9] = 5;
		stbl[7][1][10] = 6;
		stbl[7][1][11] = 11;
		stbl[7][1][12] = 0;
		stbl[7][1][13] = 14;
		stbl[7][1][14] = 9;
		stbl[7][1][15] = 2;
		
		stbl[7][2][0] = 7;
		stbl[7][2][1] = 11;
		stbl[7][2][2] = 4;
		stbl[7][2][3] = 1;
		stbl[7][2][4] = 9;
		stbl[7][2][5] = 12;
		stbl[7][2][6] = 14;
		stbl[7][2][7] = 2;
		stbl[7][2][8] = 0;
		stbl[7][2][9] = 6;
		stbl[7][2][10] = 10;
		stbl[7][2][11] = 13;
		stbl[7][2][12] = 15;
		stbl[7][2][13] = 3;
		stbl[7][2][14] = 5;
		stbl[7][2][15] = 8;
		
		stbl[7][3][0] = 2;
		stbl[7][3][1] = 1;
		stbl[7][3][2] = 14;
		stbl[7][3][3] = 7;
		stbl[7][3][4] = 4;
		stbl[7][3][5] = 10;
		stbl[7][3][6] = 8;
		stbl[7][3][7] = 13;
		stbl[7][3][8] = 15;
		stbl[7][3][9] = 12;
		stbl[7][3][10] = 9;
		stbl[7][3][11] = 0;
		stbl[7][3][12] = 3;
		stbl[7][3][13] = 5;
		stbl[7][3][14] = 6;
		stbl[7][3][15] = 11;
		

		short i = sixbits(k,s);
		// Row comes from bits 5 and 0, column from bits 4..1. Example i=58 (111010):
		// row=((58>>4)&2)|0=2 and col=(58>>1)&15=13, so stbl[s][2][13] is returned.
		short row = (short)( ((i>>4)&2) | (i&1));
		short col = (short)((i>>1)&15);
		return stbl[s][row][col];
	}

	/**
	 * Extracts bits 6s+1..6s+6 of the 48-bit value, counted from the top of key byte 0, as a
	 * number 0..63. The two masked pieces are ORed together. Groups that sit inside one byte (s =
	 * 0, 3, 4, 7) repeat the same entry twice, which ORs identical bits.
	 */
	public short sixbits(LR k,short s){
		short op = 0;
		short n = s;
		Ks key = new Ks();

		// ex6[s][i] holds byte index, right shift, left shift and mask for piece i of group s.
		byte[][][] ex6 = new byte[8][2][4];

		ex6[0][0][0] = 0;
		ex6[0][0][1] = 2;
		ex6[0][0][2] = 0;
		ex6[0][0][3] = 63;   //11_1111
		ex6[0][1][0] = 0;
		ex6[0][1][1] = 2;
		ex6[0][1][2] = 0;
		ex6[0][1][3] = 63;
		
		
		ex6[1][0][0] = 0;
		ex6[1][0][1] = 0;
		ex6[1][0][2] = 4;
		ex6[1][0][3] = 48;
		ex6[1][1][0] = 1;
		ex6[1][1][1] = 4;
		ex6[1][1][2] = 0;
		ex6[1][1][3] = 15;
		
		
		ex6[2][0][0] = 1;
		ex6[2][0][1] = 0;
		ex6[2][0][2] = 2;
		ex6[2][0][3] = 60;
		ex6[2][1][0] = 2;
		ex6[2][1][1] = 6;
		ex6[2][1][2] = 0;
		ex6[2][1][3] = 3;
		
		
		ex6[3][0][0] = 2;
		ex6[3][0][1] = 0;
		ex6[3][0][2] = 0;
		ex6[3][0][3] = 63;
		ex6[3][1][0] = 2;
		ex6[3][1][1] = 0;
		ex6[3][1][2] = 0;
		ex6[3][1][3] = 63;
		
		
		ex6[4][0][0] = 3;
		ex6[4][0][1] = 2;
		ex6[4][0][2] = 0;
		ex6[4][0][3] = 63;
		ex6[4][1][0] = 3;
		ex6[4][1][1] = 2;
		ex6[4][1][2] = 0;
		ex6[4][1][3] = 63;
		
		
		ex6[5][0][0] = 3;
		ex6[5][0][1] = 0;
		ex6[5][0][2] = 4;
		ex6[5][0][3] = 48;
		ex6[5][1][0] = 4;
		ex6[5][1][1] = 4;
		ex6[5][1][2] = 0;
		ex6[5][1][3] = 15;
		
		
		ex6[6][0][0] = 4;
		ex6[6][0][1] = 0;
		ex6[6][0][2] = 2;
		ex6[6][0][3] = 60;
		ex6[6][1][0] = 5;
		ex6[6][1][1] = 6;
		ex6[6][1][2] = 0;
		ex6[6][1][3] = 3;
		
		
		ex6[7][0][0] = 5;
		ex6[7][0][1] = 0;
		ex6[7][0][2] = 0;
		ex6[7][0][3] = 63;
		ex6[7][1][0] = 5;
		ex6[7][1][1] = 0;
		ex6[7][1][2] = 0;
		ex6[7][1][3] = 63;
		
		// k is written out as six bytes in key order (all of L, then the top two bytes of R) so
		// the byte indexes in ex6 apply.
		this.LRToKey(k, key);
		short off;
		byte c;
		for(short i=0;i<2;i++){
			off = (short)ex6[n][i][0];
			c = key.ki[off];
			// c is a signed byte, so >>= can copy the sign bit into the top, and the mask that
			// follows removes those bits. Example s=1 with bytes 0x03 and 0xA0: (0x03<<4)&0x30 =
			// 0x30, 0xA0>>4 gives 0xFA and &15 leaves 0x0A, so op = 0x3A = 58.
			c >>= ex6[n][i][1];
			c <<= ex6[n][i][2];
			c &= ex6[n][i][3];
			op |= c;
		}
		return op;
		
	}

	
	/**
	 * Mask for bit n of a byte, numbered from 1 (0x80) to 8 (0x01); n must be 1..8.
	 */
	public byte bitMask(int n){
		return (byte)((128>>(n-1))&255);
	}


	/**
	 * Loads the six round-key bytes into x: bytes 0..3 fill L big-endian, bytes 4..5 fill the top
	 * of R, and its low 16 bits stay zero, mirroring LRToKey.
	 */
	public void keyToLR(Ks key,LR x){
		int j,z;

		j = (int)((key.ki[0]<<24) & 4278190080L);
		j |= ((key.ki[1]<<16) & 16711680);
		j |= ((key.ki[2]<<8) & 65280);
		j |= (key.ki[3] & 255);

		z = (int)((key.ki[4]<<24) & 4278190080L);
		z |= ((key.ki[5]<<16) & 16711680);
		z |= 0;
		z |= 0;

		x.setValues(j,z);
	}

	/**
	 * Builds the round key for round n (0..15) from the 8-byte key. It fills the PC1 table (64
	 * rows) and the PC2 table (48 rows) from tblBit, holds a register of two 28-bit halves in cd,
	 * rotates both halves by rotations[n], then selects 48 bits through PC2 and returns them as a
	 * six-byte Ks.
	 */
	public Ks KS(short n,byte[]key){
		// Register of two 28-bit halves, each in the top 28 bits of four bytes; it starts zeroed
		// on every call.
		byte[] cd = new byte[8]; 
		// 64 rows of 8 bytes; row i is the mask for the key bit that output position i+1 takes.
		byte[] PCltbl = new byte[64*8];
		int i=0,arrayno=0,j=1;

		/* Permuted choice 1 table */
		while(i < 8){
			PCltbl[i] = this.tblBit(57,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(49,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(41,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(33,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(25,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(17,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(9,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(1,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(58,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(50,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(42,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(34,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(26,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(18,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(10,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(2,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(59,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(51,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(43,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(35,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(27,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(19,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(11,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(3,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(60,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(52,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(44,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(36,j);
			i++;
			j++;
		}
		arrayno += 8;


		// Rows 29..32 of PC1 use bit 0, which tblBit turns into all-zero rows; they keep the low
		// nibble of the first four bytes clear so rotate's precondition holds, and rows 61..64
		// below do the same for the second half.
		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(0,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(0,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(0,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(0,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(63,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(55,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(47,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(39,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(31,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(23,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(15,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(7,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(62,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(54,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(46,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(38,j);
			i++;
			j++;
		}
		arrayno += 8;


		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(30,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(22,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(14,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(6,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(61,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(53,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(45,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(37,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(29,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(21,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(13,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(5,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(28,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(20,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(12,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(4,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(0,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(0,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(0,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PCltbl[i] = this.tblBit(0,j);
			i++;
			j++;
		}
		
		
		
		/* Contains an array of 8*48 bytes */
		byte[] PC2tbl = new byte[8*48];
		
		
		/* Bits 1 to 8 are mapped to 14,17,11,24,1,5,3,28 resp. */
		arrayno = 0;
		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(14,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(17,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(11,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(24,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(1,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(5,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(3,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(28,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(15,j);
			i++;
			j++;
		}
		arrayno += 8;
		
		
		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(6,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(21,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(10,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(23,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(19,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(12,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(4,j);
			i++;
			j++;
		}
		arrayno += 8;
		
		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(26,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(8,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(16,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(7,j);
			i++;
			j++;
		}
		arrayno += 8;
		
		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(27,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(20,j);
			i++;
			j++;
		}
		arrayno += 8;
		
		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(13,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBit(2,j);
			i++;
			j++;
		}
		arrayno += 8;
		
		// From here the 24 entries refer to the second half; tblBitPlus4 moves each number past
		// the four padding bits, so entry 41 reads bit 45 of the register.
		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(41,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(52,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(31,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(37,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(47,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(55,j);
			i++;
			j++;
		}
		arrayno += 8;
		
		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(30,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(40,j);
			i++;
			j++;
		}
		arrayno += 8;
		
		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(51,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(45,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(33,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(48,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(44,j);
			i++;
			j++;
		}
		arrayno += 8;


		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(49,j);
			i++;
			j++;
		}
		arrayno += 8;
		
		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(39,j);
			i++;
			j++;
		}
		arrayno += 8;
		
		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(56,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(34,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(53,j);
			i++;
			j++;
		}
		arrayno += 8;
		
		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(46,j);
			i++;
			j++;
		}
		arrayno += 8;
		
		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(42,j);
			i++;
			j++;
		}
		arrayno += 8;

		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(50,j);
			i++;
			j++;
		}
		arrayno += 8;
		
		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(36,j);
			i++;
			j++;
		}
		arrayno += 8;
		
		
		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(29,j);
			i++;
			j++;
		}
		arrayno += 8;

		
		i = arrayno;
		j = 1;
		while(i < arrayno + 8){
			PC2tbl[i] = this.tblBitPlus4(32,j);
			i++;
			j++;
		}
		arrayno += 8;
		
		// Fresh LR and Ks objects on each call, so nothing carries over between round keys through
		// these locals.
		Ks kn = new Ks();
		LR y = new LR();
		LR x = new LR();
		LR result = new LR();
		
		// byteToLR reads big-endian, and the swapbytes calls below convert both values to the
		// layout permute expects; y starts from the zeroed cd.
		this.byteToLR(cd,y);
		this.byteToLR(key,x);
		
		this.swapbytes(y);
		this.swapbytes(x);
		
		if(n==0)
			permute(y,x,PCltbl,64);
		// Back to byte order before LRToBytes, so cd[0..3] holds the first half and cd[4..7] the
		// second, as rotate expects.
		this.swapbytes(y);
		this.LRToBytes(y, cd);

		// Each half rotates on its own: index 0 covers bytes 0..3 and index 4 covers bytes 4..7.
		this.rotate(cd,rotations[n],0);
		this.rotate(cd,rotations[n],4);

		// The rotated register goes back into LR form for PC2, again byte-swapped for permute.
		this.byteToLR(cd, y);
		this.swapbytes(y);
		// Only 48 rows are applied, so result holds bits 1..32 in L and bits 33..48 in the top 16
		// bits of R; the rest stays zero.
		permute(result,y,PC2tbl,48);
		this.swapbytes(result);

		// LRToKey keeps just those six bytes, which keyToLR restores inside f.
		this.LRToKey(result, kn);
		return kn;
	}


	/**
	 * Packs y[0..3] into L and y[4..7] into R, each big-endian; the masks stop sign extension of
	 * negative bytes.
	 */
	public void byteToLR(byte[] y,LR x){
		int j,z;

		j = (int)((y[0]<<24) & 4278190080L);
		j |= ((y[1]<<16) & 16711680);
		j |= ((y[2]<<8) & 65280);
		j |= (y[3] & 255);

		z = (int)((y[4]<<24) & 4278190080L);
		z |= ((y[5]<<16) & 16711680);
		z |= ((y[6]<<8) & 65280);
		z |= (y[7] & 255);

		x.setValues(j,z);
	}

	/**
	 * Applies oddparity to the first eight bytes in place; a ninth byte, when present, is
	 * untouched.
	 */
	public void setparity(byte[] key){
		byte k;
		short i;
		for(i=0;i<8;i++){
			k = this.oddparity(key[i]);
			key[i] = k;
		}
	}

	/**
	 * Fills keys[0..15] with KS results in round order; keys needs at least 16 slots, encrypt
	 * reads them upward and decrypt reads them downward.
	 */
	public void initkey(byte[] key,Ks[] keys){
		for(int i=0;i<16;i++){
			keys[i] = this.KS((short)i, key);
		}
	}

	/**
	 * Encrypts one 8-byte block and returns the result in a newly allocated 8-byte array. It
	 * permutes with IPtbl, runs 16 rounds with keys[0] to keys[15], exchanges the halves, then
	 * applies inverse_permute with the same table, which undoes the first permutation.
	 */
	public byte[] encrypt(byte[] blk,Ks[] keys){
		int n,temp;
		LR ip = new LR();
		LR op  = new LR();
		byte[] newblock = new byte[8];

		/*
		Ip is constructed from row wise reading of all entries :
		58  50  42  34  26  18  10  2
		60  52  44  36  28  20  12  4
		62  54  46  38  30  22  14  6
		64  56  48  40  32  24  16  8
		57  49  41  33  25  17  9  1
		59  51  43  35  27  19  11  3
		61  53  45  37  29  21  13  5
		63  55  47  39  31  23  15  7
	 */

		byte[] IPtbl = new byte[8*64];
		// IPtbl gets 64 rows, one per output bit, and the same table also serves as its own
		// inverse through inverse_permute.
		int i=0,arrayno=0,j=1;

		while(i < 8){
			IPtbl[i] = this.tblBit(58,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i < arrayno + 8){
			IPtbl[i] = this.tblBit(50,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i < arrayno + 8){
			IPtbl[i] = this.tblBit(42,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(34,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(26,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(18,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(10,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(2,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(60,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(52,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(44,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(36,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(28,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(20,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(12,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(4,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(62,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(54,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(46,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(38,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(30,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(22,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(14,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(6,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(64,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(56,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(48,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(40,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(32,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(24,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(16,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(8,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(57,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(49,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(41,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(33,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(25,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(17,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(9,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(1,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(59,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(51,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(43,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(35,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(27,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(19,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(11,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(3,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(61,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(53,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(45,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(37,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(29,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(21,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(13,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(5,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(63,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(55,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(47,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(39,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(31,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(23,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(15,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(7,j);
			i++;
			j++;
		}


		// The block enters through ip.Copy and is byte-swapped into the layout permute compares
		// against.
		ip.Copy(blk);
		this.swapbytes(ip);
		
		this.permute(op, ip, IPtbl,64);
		// Swapping after permute returns op to byte order, so op.L and op.R are the big-endian
		// left and right halves the rounds work on.
		this.swapbytes(op);
		
		// Each round sets new R = old L XOR f(old R, keys[n]) and new L = old R; temp keeps the
		// old R because op.R is overwritten first.
		for(n=0;n<16;n++){
			temp = op.R;
			op.R = (op.L) ^ (f(op.R,keys[n]));
			op.L = temp;
		}
		
		/*
			*op = {op->R,op->L} after 16 rounds.
		*/

		ip.R = op.L;
		// Exchanging the halves here is what lets decrypt start its reversed rounds from (L16,
		// R16).
		ip.L = op.R;
		// Into permute layout again for inverse_permute, whose result is swapped back to byte
		// order for copyBack.
		this.swapbytes(ip);
		op.setzero();

		// inverse_permute sets the bit named by PTbl row i whenever input bit i+1 is set, the
		// reverse of permute's mapping with the same table.
		this.inverse_permute(op,ip,IPtbl, 64);
		this.swapbytes(op);
		op.copyBack(newblock);
		return newblock;
	}

	/**
	 * Reads tbl[idx..idx+3] as a big-endian int, masking each byte after the shift since Java
	 * bytes are signed. Example: bytes 0x80 0x00 0x00 0x01 give 0x80000001; idx+3 must lie inside
	 * tbl.
	 */
	public int getInt(byte[] tbl,int idx)
	{
		int i=0;
		i=(int)((tbl[idx]<<24) & 4278190080L);
		i|=((tbl[idx+1]<<16)& 16711680);
		i|=((tbl[idx+2]<<8) & 65280);
		i|=(tbl[idx+3] & 255);
		return i;
	}
	/**
	 * Mirror of permute with the two tables' roles exchanged: Pmask row i tests input bit i+1, and
	 * on a hit PTbl row i is ORed into op. With IPtbl, permute moves bit 58 to position 1, and
	 * this moves position 1 back to bit 58.
	 */
	public void inverse_permute(LR op,LR ip,byte[] PTbl,int n){
		
		byte[] Pmask = new byte[8*64];
		int i=0,ptidx1=0,tblidx1=0,x=0,y=0,j=1,k=0,l=0;

		while(i < 8*64){
			if(j==9)
				j=1;
			Pmask[i] = this.tblBit(i/8 + 1,j);
			i++; j++;
		}


		op.setzero();

		i=0;
		while(i<n){
			x=getInt(Pmask,ptidx1);
			y=getInt(Pmask,(ptidx1+4));

			x=swapbyte(x);
			y=swapbyte(y);

			if(((ip.L&x)!=0)||((ip.R&y)!=0)){
				k=getInt(PTbl,tblidx1);
				l=getInt(PTbl,tblidx1+4);

				k=swapbyte(k);
				l=swapbyte(l);
				op.setORValues(k, l);
			}
			ptidx1 += 8;
			tblidx1 += 8;
			i++;
		}
	}

	/**
	 * Round function: maps the 32-bit half blk and a six-byte round key to 32 bits. It expands blk
	 * to 48 bits with Etbl, XORs in the key, maps each of the eight six-bit groups to four bits
	 * through fourbits, packs them into one int and reorders them with Ptbl. All three tables are
	 * rebuilt on every call.
	 */
	public int f(int blk,Ks key){
		int arrayno = 0;
		/*
		E is constructed from the row wise reading of numbers as following:

		32,1,2,3,4,5
		4,5,6,7,8,9
		8,9,10,11,12,13
		12,13,14,15,16,17
		16,17,18,19,20,21
		20,21,22,23,24,25
		24,25,26,27,28,29
		28,29,30,31,32,1
         */

		byte[] Etbl = new byte[48*8];
		int i,j=1;


		i=arrayno;
		j=1;
		while(i<arrayno+8){
			Etbl[i] = this.tblBit(32,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno; j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(1,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;
		while(i<arrayno+8){
			Etbl[i] = this.tblBit(2,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;
		while(i<arrayno+8){
			Etbl[i] = this.tblBit(3,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;
		while(i<arrayno+8){
			Etbl[i] = this.tblBit(4,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;
		while(i<arrayno+8){
			Etbl[i] = this.tblBit(5,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(4,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(5,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(6,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(7,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(8,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(9,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(8,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(9,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(10,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(11,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(12,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(13,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(12,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(13,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(14,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(15,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(16,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(17,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(16,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(17,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(18,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(19,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(20,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(21,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(20,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(21,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(22,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(23,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(24,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(25,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(24,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(25,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(26,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(27,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(28,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(29,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(28,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(29,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(30,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(31,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(32,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;		

		while(i<arrayno+8){
			Etbl[i] = this.tblBit(1,j); 
			i++; j++;
		}
		
		
		
		/*
		constructed from row wise reading of the numbers as follows:

		16,7,20,21,29,12,28,17,1,15,23,26,5,18,31,10
		2,8,24,14,32,27,3,9,19,13,30,6,22,11,4,25 

		 */

		byte[] Ptbl = new byte[8*32];
		arrayno = 0;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(16,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(7,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(20,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(21,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(29,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(12,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(28,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(17,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(1,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(15,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(23,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(26,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(5,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(18,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(31,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(10,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(2,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(8,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(24,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(14,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(32,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(27,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(3,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(9,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(19,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(13,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(30,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(6,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(22,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(11,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(4,j); 
			i++; j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			Ptbl[i] = this.tblBit(25,j); 
			i++; j++;
		}
		
		// f, kr, ir and or are work registers local to this call.
		LR f = new LR();
		LR kr = new LR();
		f.setzero();
		LR ir = new LR();
		LR or = new LR();
		// blk goes into L with R zero, and the Etbl rows name only bits 1..32, so the expansion
		// reads blk alone.
		ir.setValues(blk,0);
		this.swapbytes(ir);
		// The round key gets the same byte-swapped layout as ir so the XOR below lines up bit for
		// bit.
		this.keyToLR(key, kr);
		this.swapbytes(kr);
		f.setzero();
		// Yields 48 output bits: positions 1..32 in f.L and 33..48 in the high positions of f.R.
		this.permute(f,ir, Etbl, 48);

		// Positions 49..64 are zero in both f and kr, so they stay zero after the XOR.
		f.L ^= kr.L;
		f.R ^= kr.R;    
		// Back to byte order so sixbits, through LRToKey, reads the 48 bits as six bytes.
		this.swapbytes(f);

		short four;
		ir.L = 0;

		// Group z lands in nibble 7-z of ir.L: z=0 at bits 31..28 and z=7 at bits 3..0, so the
		// substituted groups keep their order from the top.
		for(int z=0;z<8;z++){
			four = this.fourbits(f,(short)z);
			ir.L |= (four<<((7-z)*4));  
		}
		// ir goes into permute layout; its R half is zero, and Ptbl names only bits 1..32.
		this.swapbytes(ir);
		
		
		or.R = 0;
		ir.R = 0;

		// Only 32 Ptbl rows are applied, so the result fills or.L and leaves or.R zero; or.L after
		// the swap is the round output.
		this.permute(or,ir,Ptbl,32);
		this.swapbytes(or);
		return or.L;
	}	

	/**
	 * Inverse of byteToLR: L goes to y[0..3] and R to y[4..7], big-endian, so y needs at least
	 * eight slots.
	 */
	public void LRToBytes(LR x,byte[] y){
		y[0] = (byte) ((x.L>>24) & 255);
		y[1] = (byte) ((x.L>>16) & 255);
		y[2] = (byte) ((x.L>>8) & 255);
		y[3] = (byte) (x.L & 255);
		y[4] = (byte) ((x.R>>24) & 255);
		y[5] = (byte) ((x.R>>16) & 255);
		y[6] = (byte) ((x.R>>8) & 255);
		y[7] = (byte) (x.R & 255);
	}
	
	/**
	 * Keeps the 48 bits a round key uses, all of L and the top two bytes of R; the low 16 bits of
	 * R are dropped.
	 */
	public void LRToKey(LR x,Ks key){
		
		key.ki[0] = (byte) ((x.L>>24) & 255);
		key.ki[1] = (byte) ((x.L>>16) & 255);
		key.ki[2] = (byte) ((x.L>>8) & 255);
		key.ki[3] = (byte) (x.L & 255);
		key.ki[4] = (byte) ((x.R>>24) & 255);
		key.ki[5] = (byte) ((x.R>>16) & 255);
	}
	
	
	/**
	 * Encrypts length bytes of data block by block with the first eight bytes of key, returning a
	 * buffer rounded up to a multiple of 8. Each block is always read as eight bytes from data, so
	 * data must reach the end of the last block. Example length 10: two blocks are processed and
	 * the buffer is 16 bytes.
	 */
	public byte[] EncryptData(String key,byte[] data,short length){
		
		int z=0;
		//assumes key to be 8 bytes.
		byte[] lkey = new byte[9];
		byte[] block1= new byte[9]; 
		Ks[] keys=new Ks[16];
		// key.getBytes uses the platform default charset; fewer than eight bytes throws
		// ArrayIndexOutOfBoundsException, and bytes past the eighth are ignored.
		byte[] keyArray = key.getBytes();
		for(int i=0;i<8;i++){
			lkey[i]=0;
		}
		
		// Only the first eight key bytes are used; lkey[8] stays zero and setparity leaves it
		// alone.
		for(int i=0;i<8;i++){
			lkey[i] = keyArray[i];
		}
		lkey[8] = 0;
		// Parity is set before initkey because the round keys are derived from lkey as it stands
		// at that point.
		this.setparity(lkey);
		
		this.initkey(lkey, keys);

		// newlength makes the loop bound give the block count: length 16 becomes 15 and 15/8=1, so
		// blocks 0 and 1 run; length 10 stays 10 and also runs 2 blocks. For length 0, -1/8
		// truncates to 0, so one block is still read though nothing is written.
		int newlength=length;
		if(length%8==0){
			newlength-=1;
		}
		
		// Rounds length up to whole blocks: 10 gives 2 blocks, so 16 bytes.
		int retlength = length/8;
		if((length%8)!=0)
		{
			retlength += 1;
		}
		retlength = retlength * 8;
		
		byte[] retblock= new byte[retlength];
		int i;
		// x runs over block indexes 0..newlength/8, and offset is the block's first byte.
		for(int x=0;x<=newlength/8;x++)
		{
			int offset=x*8;
			i=0;
			for(z=offset;z<offset+8;z++)
			{
				block1[i]=data[z];
				i++;
			}
			// block1 has a ninth slot that is kept zero; only the first eight bytes form the
			// block.
			block1[8]=0;
			// The same sixteen keys serve every block, and each block is encrypted independently
			// of the others.
			byte[] newblock=this.encrypt(block1, keys);
			int j=offset;
			int t=0;
			while(j<offset+8)
			{
				// Writes stop at length; with length 8, as encryptPassword passes, all eight
				// output bytes are copied.
				if(j<length){
				retblock[j]=newblock[t];
				}
				j++;
				t++;
			}
			
		}
		return retblock;		
	}

	/**
	 * String variant: each block is a substring of up to eight characters, converted with the
	 * default charset and zero-padded to eight bytes. Output writes stop at the rounded-up buffer
	 * length, so a final partial block is kept whole. Example length 10: the second block is
	 * characters 8..9 plus six zero bytes, and 16 bytes are returned.
	 */
	public byte[] EncryptData(String key,String data,short length){
		
		int z=0;
		//assumes key to be 8 bytes.
		byte[] lkey= new byte[9];
		byte[] block1= new byte[9]; 
		Ks[] keys=new Ks[16];
		byte[] keyArray = key.getBytes();
		String divString = null;
		for(int i=0;i<8;i++){
			lkey[i]=0;
		}
		
		for(int i=0;i<8;i++){
			lkey[i] = keyArray[i];
		}
		lkey[8] = 0;
		this.setparity(lkey);
		
		this.initkey(lkey, keys);

		int newlength=length;
		int endstring=0;
		if(length%8==0){
			newlength-=1;
		}
		
		int retlength = length/8;
		if((length%8)!=0)
		{
			retlength += 1;
		}
		retlength = retlength * 8;
		
		byte[] retblock= new byte[retlength];
		
		for(int x=0;x<=newlength/8;x++)
		{
			int offset=x*8;
			// The last block ends at length, so substring never goes past the characters asked
			// for; data must hold at least length characters.
			if(offset+8>length){
				endstring = length;
			}else{
				endstring = offset+8;
			}
			// Blocks are cut by character positions, not by byte positions.
			divString = data.substring(offset, endstring);
			byte[] block = divString.getBytes();
			// Copies as many bytes as the substring has characters, which assumes the default
			// charset gives one byte per character.
			for(z=0;z<divString.length();z++)
			{
				block1[z]=block[z];
			}
			// Pads the rest of the block with zero bytes; block1[8] stays zero from allocation.
			for(;z<8;z++)
			{
				block1[z]=0;
			}
			byte[] newblock=this.encrypt(block1, keys);
			int j=offset;
			int t=0;
			while(j<offset+8)
			{
				if(j<retlength){
				retblock[j]=newblock[t];
				}
				j++;
				t++;
			}
			
		}
		return retblock;		
	}

	/**
	 * Decrypts one 8-byte block in place and returns blk itself. It applies IPtbl, exchanges the
	 * halves to undo the exchange encrypt makes at its end, runs the rounds with keys[15] down to
	 * keys[0], and finishes with inverse_permute.
	 */
	public byte[] decrypt(byte[] blk,Ks[] keys){
		int n,temp;
		LR ip = new LR();
		LR op  = new LR();

		/*
		Ip is constructed from row wise reading of all entries :
		58  50  42  34  26  18  10  2
		60  52  44  36  28  20  12  4
		62  54  46  38  30  22  14  6
		64  56  48  40  32  24  16  8
		57  49  41  33  25  17  9  1
		59  51  43  35  27  19  11  3
		61  53  45  37  29  21  13  5
		63  55  47  39  31  23  15  7
		 */

		byte[] IPtbl = new byte[8*64];
		int i=0,arrayno=0,j=1;


		while(i<8){
			IPtbl[i] = this.tblBit(58,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(50,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(42,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(34,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(26,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(18,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(10,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(2,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(60,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(52,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(44,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(36,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(28,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(20,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(12,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(4,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(62,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(54,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(46,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(38,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(30,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(22,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(14,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(6,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(64,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(56,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(48,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(40,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;

		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(32,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(24,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(16,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(8,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(57,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(49,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(41,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(33,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(25,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(17,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(9,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(1,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(59,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(51,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(43,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(35,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(27,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(19,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(11,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(3,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(61,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(53,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(45,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(37,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(29,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(21,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(13,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(5,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(63,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(55,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(47,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(39,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(31,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(23,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(15,j);
			i++;
			j++;
		}
		arrayno += 8;
		i=arrayno;
		j=1;


		while(i<arrayno+8){
			IPtbl[i] = this.tblBit(7,j);
			i++;
			j++;
		}


		// Same entry path as encrypt: the IPtbl permutation with byte swaps around it.
		ip.Copy(blk);
		this.swapbytes(ip);
		this.permute(op, ip, IPtbl,64);
		this.swapbytes(op);

		// encrypt ended by storing (R16, L16), so swapping back here gives ip.L = L16 and ip.R =
		// R16.
		ip.R = op.L;
		ip.L = op.R;

		// Undoes one round per pass. With ip = (L16, R16) and n=15: R16 is L15 XOR f(R15) and L16
		// is R15, so ip.L becomes R16 XOR f(L16) = L15 and ip.R becomes L16 = R15. After n=0, ip
		// holds (L0, R0) and no final exchange is needed.
		for(n=15;n>=0;n--){
			temp = ip.L;
			ip.L = (ip.R) ^ (this.f(ip.L,keys[n]));
			ip.R = temp;
		}

		// Into permute layout for inverse_permute, whose result is swapped back to byte order for
		// copyBack.
		this.swapbytes(ip);
		this.inverse_permute(op, ip, IPtbl, 64);
		this.swapbytes(op);
		op.copyBack(blk);
		// The same array is returned, so the caller's blk and the return value are one object.
		return blk;
	}

	/**
	 * Decrypts length bytes of data, read in full 8-byte blocks, and returns exactly length bytes.
	 * The last block is still read as eight bytes, so data must reach a multiple of 8, and only
	 * its first length-offset bytes are kept. Example length 10: 16 bytes are read and output
	 * bytes 8..9 come from the second block.
	 */
	public byte[] DecryptData(String key,byte[] data,short length){
		
		int z=0,i;
		//assumes key to be 8 bytes.
		byte[] lkey= new byte[9];
		byte[] block1= new byte[9]; 
		Ks[] keys=new Ks[16];
		byte[] keyArray = key.getBytes();
		int offset =0;
		
		for(i=0;i<8;i++){
			lkey[i]=0;
		}
		
		for(i=0;i<8;i++){
			lkey[i] = keyArray[i];
		}
		lkey[8] = 0;
		this.setparity(lkey);
		
		this.initkey(lkey, keys);

		int newlength=length;
		int endstring=0;
		if(length%8==0){
			newlength-=1;
		}
		
		// The buffer is length bytes, not rounded up to a whole block.
		byte[] retblock= new byte[length];
		
		for(int x=0;x<=newlength/8;x++)
		{
			offset=x*8;
			// endstring bounds the copy-out: offset+8 for full blocks and length for a final
			// partial one.
			if(offset+8>length){
				endstring = length;
			}else{
				endstring = offset+8;
			}
			int k=0;
			for(z=offset;z<offset+8;z++)
			{
				block1[k]=data[z];
				k++;
			}
			
			// decrypt writes into block1 and returns it, so newblock and block1 are the same
			// array; the next pass overwrites all eight bytes before reuse.
			byte[] newblock=this.decrypt(block1, keys);
			int j=offset;
			int t=0;
			// Copies newblock from index 0 into retblock[offset..endstring-1]; t tracks the
			// position inside the block.
			while(j<endstring)
			{
				if(j<length){
				retblock[j]=newblock[t];
				}
				j++;
				t++;
			}
			
		}
		
		
		return retblock;		
	}
	
	/**
	 * String variant of DecryptData: each block is a substring converted with the default charset
	 * and zero-padded, and only length bytes are returned.
	 */
	public byte[] DecryptData(String key,String data,short length){
		int z=0,i;
		
		//assumes key to be 8 bytes.
		byte[] lkey= new byte[9];
		byte[] block1= new byte[9]; 
		Ks[] keys=new Ks[16];
		byte[] keyArray = key.getBytes();
		String divString = null;
		int offset=0;
		
		for(i=0;i<8;i++){
			lkey[i]=0;
		}
		
		for(i=0;i<8;i++){
			lkey[i] = keyArray[i];
		}
		lkey[8] = 0;
		this.setparity(lkey);
		
		this.initkey(lkey, keys);

		int newlength=length;
		int endstring=0;
		if(length%8==0){
			newlength-=1;
		}
		
		byte[] retblock= new byte[length];
		
		for(int x=0;x<=newlength/8;x++)
		{
			offset = x*8;
			if(offset+8>length){
				endstring = length;
			}else{
				endstring = offset+8;
			}
			// substring throws if data has fewer than length characters.
			divString = data.substring(offset, endstring);
			byte[] block = divString.getBytes();
			
			for(z=0;z<divString.length();z++)
			{
				block1[z]=block[z];
			}
			
			// Pads through index 8, so the ninth slot is zero as well.
			for(;z<9;z++)
			{
				block1[z]=0;
			}
			// As in the byte variant, newblock is block1 itself, and the whole block is refilled
			// on the next pass.
			byte[] newblock=this.decrypt(block1, keys);
			int j=offset;
			int t=0;
			while(j<endstring)
			{
				if(j<length){
				retblock[j]=newblock[t];
				}
				j++;
				t++;
			}
			
		}
		return retblock;		
	}
	
	
	
	/**
	 * Encrypts a password of at most eight bytes in code page 037 (an EBCDIC charset), zero-padded
	 * to eight, under the class key, and returns eight bytes. A longer password throws
	 * ArrayIndexOutOfBoundsException when copied into mmnew.
	 */
	public static byte[] encryptPassword(String svalue) {

		Encrypt xx = new Encrypt();
		String szKeyEbcdic=null;
		svalue.trim();
		byte[] mm=null;
				
		try{
			// Password characters become code page 037 bytes, one byte per character in that
			// charset.
			mm = svalue.getBytes("Cp037");
			// The key's code page 037 bytes are wrapped in a String with the platform default
			// charset, and EncryptData turns it back into bytes with that same default charset.
			szKeyEbcdic = new String(Encrypt.szKey.getBytes("Cp037"));
		}
		catch (java.lang.Exception ex){
			
			LogUtils.getInstance().writeTrace(ex.getMessage(),ex);
		}		
		
		// Java zero-fills new arrays, so the bytes after the password stay as zero padding.
		byte[] mmnew = new byte[8];
		int i;
		for (i = 0; i < 8; i++) {
			mmnew[i] = 0;
		}
		for (i=0;i<mm.length;i++) {
			mmnew[i] = mm[i];
		}
		// Length 8 means exactly one block and an 8-byte result.
		byte[] yy= xx.EncryptData(szKeyEbcdic, mmnew, (short)8);
		
		
		return yy;
				
	}
	
	/**
	 * Returns the encrypted password as lowercase hex with two digits per byte, so eight bytes
	 * give 16 characters.
	 */
	public static String getEncryptPasswordHexValue(String string){
		byte[] pwd = encryptPassword(string);
		int i;
		StringBuffer buf = new StringBuffer(64);
		for (i=0;i<pwd.length;i++){
			// & 0xFF turns the signed byte into 0..255; byte -1 gives "ff" rather than a
			// sign-extended "ffffffff".
			String hexValue = Integer.toHexString(pwd[i] & 0xFF);
			// Values below 16 produce one digit, so a leading 0 is added: 0x0A gives "0a".
			if (hexValue.trim().length() == 1){
				hexValue = "0"+hexValue;
			}
			buf.append(hexValue);
		}
		return buf.toString();
	}
	
	/**
	 * Decrypts up to eight encrypted bytes, zero-padded to eight, with the default-charset bytes
	 * of szKey, and decodes the result with the default charset. More than eight input bytes
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static String getDecryptPassword(byte[] svalue){
		Encrypt xx = new Encrypt();
				
		byte[] mmnew = new byte[8];
		int i;
		for (i = 0; i < 8; i++) {
			mmnew[i] = 0;
		}
		for (i=0;i<svalue.length;i++) {
			mmnew[i] = svalue[i];
		}
		byte[] yy= xx.DecryptData(szKey, mmnew, (short)8);
		String s = new String(yy);
		return s;
	}
	
	/**
	 * Decrypts b and removes trailing 'X' characters, returning null for a null b. Example:
	 * "abcXX" gives "abc", and a string of only X gives the empty string, since i ends at -1 and
	 * becomes 0.
	 */
	public static String getUnencryptedString(byte[] b){
		int i = 0;
		if (b!=null){
			String bs = getDecryptPassword(b);
			int len = bs.length()-1;
			// strip trailing 'X' padding
			for (i=len;i>=0 && bs.charAt(i) == 'X';i--){
			}
			// i points at the last character that is not X; adding one makes it the exclusive end
			// for substring.
			i++;
			return bs.substring(0,i);			
		}
		else{
			return null;
		}
	}
	    
}

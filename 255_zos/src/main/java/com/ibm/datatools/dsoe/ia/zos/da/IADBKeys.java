/*
 * Stores index key columns and returns the keys of one index sorted by their sequence number.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.ArrayList;

public class IADBKeys extends IADBElements {
	
	public IADBKey getRealElement(int index)
	{
		
		return (IADBKey)super.getElement(index);
	}

	public void addElement(IADBKey element)
	{
		super.addElement(element);
	}
	
	@Override
	void removeElement(int index) {
		super.removeElement(index);	
	}
	
	@Override
	void dispose() {
		super.dispose();
	}
	
	ArrayList getByIndexID(int indexID)
	{
		ArrayList rv = (ArrayList)JavaFactory.generate(ArrayList.class.getName());
		rv.clear();
		
		for(int i = 0; i < this.size(); i++)
		{
			IADBKey key = this.getRealElement(i);
			
			if(key.getIndex_id() == indexID)
				rv.add(key);
		}
		
		//This logic is for order keys by their sequence
		int len=rv.size();
		boolean isOreded = true;

		// Bubble sort by adjacent swaps that stops at the first pass with no swap. For example,
		// sequences 3,1,2 become 1,3,2 and then 1,2,3 in the first pass, and the second pass ends
		// it.
		for(int i = 0; i < len; i++)
		{
			isOreded = true;
			for(int j = 0; j < len-1; j++)
			{
				IADBKey key = (IADBKey)rv.get(j);
				IADBKey key2 = (IADBKey)rv.get(j+1);
				if(key.getSequence() > key2.getSequence())
				{
					// Removing the key at j and reinserting it at j+1 swaps it with its right
					// neighbour.
					rv.remove(j);
					rv.add(j+1, key);
					isOreded =  false;
				}
			}
			if(isOreded)
				break;
		}
		
		return rv;
	}
}

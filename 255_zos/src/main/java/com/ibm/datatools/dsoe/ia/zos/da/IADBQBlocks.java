/*
 * Typed list of query block records that adds no lookup or map of its own to the base collection.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

public class IADBQBlocks extends IADBElements {

	public IADBQBlock getRealElement(int index){

		return (IADBQBlock) super.getElement(index);

	}

	public void addElement(IADBQBlock element){
		super.addElement(element);
	}

	@Override
	void removeElement(int index){
		super.removeElement(index);
	}

	@Override
	void dispose(){
		super.dispose();
	}

}

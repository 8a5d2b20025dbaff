package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Category;
import com.ibm.datatools.dsoe.common.input.CategoryManager;
import com.ibm.datatools.dsoe.common.input.exception.CategoryDirectoryMissingException;
import com.ibm.datatools.dsoe.common.input.exception.CategoryNotFoundException;
import com.ibm.datatools.dsoe.common.trace.Tracer;

public class CategoryRoot 
{
	/**The global static variable to specify how latest time category
	 * directory has been updated, to check the updating status of 
	 * other CategoryManager.*/
	public static long latestUpdateTime = 0;
	/**The time when this CategoryRoot object
	 * is created or refreshed.*/
	private long updateTime = System.currentTimeMillis();
	
	public static void categoryChanged(){
		CategoryRoot.latestUpdateTime = System.currentTimeMillis();
	}
	
	/**Check out the updating status of the CategoryManager,
	 * to determine if it should be refreshed or not.
	 * */
	public boolean isOutofDate()
	{
		// A new object is current, because the global stamp starts at 0. It only goes stale once
		// categoryChanged runs after it was created or synchronized.
		if(updateTime< latestUpdateTime){
			return true;
		}else{
			return false;
		}
	}
	
	public void synchronizeUpdateTime(){
		// Adopts the global stamp rather than the clock, so isOutofDate stays false until the next
		// categoryChanged call.
		updateTime = latestUpdateTime;
	}
	
	public synchronized static Category[] getCategoryList(){
		try{
			String[] catlist = CategoryManager.listCategories();
			// No categories gives null, not an empty array, so callers must check for null.
			if ( catlist == null || catlist.length < 1)
				return null;
			
			int size = catlist.length;
			Category[] categories = new Category[size];
			// Fills from the last index down. Each slot keeps the position of its name in catlist.
			while(size-- >0){
				categories[size] = CategoryManager.loadCategory(catlist[size]);
			}
			return categories;
		}catch(CategoryNotFoundException e)
		{
			// Every failure shows an error dialog, is traced and falls through to return null.
			OSCMessageDialog.showErrorDialog(e);
			Tracer.exception(0 , CategoryRoot.class.getName(),"getCategoryList",e);
		}catch (CategoryDirectoryMissingException e) 
		{
			OSCMessageDialog.showErrorDialog(e);
			Tracer.exception(0 , CategoryRoot.class.getName(),"getCategoryList",e);
		}catch (XMLParserFailException e) 
		{
			OSCMessageDialog.showErrorDialog(e);
			Tracer.exception(0 , CategoryRoot.class.getName(),"getCategoryList",e);
		}catch (Exception e)
		{
			OSCMessageDialog.showErrorDialog(e);
			Tracer.exception(0 , CategoryRoot.class.getName(),"getCategoryList",e);
		}
		return null;
	}
}

/*
 * Combines two column sources, lhs and rhs, into one comparison table. Column names, tooltips,
 * types and packing come from lhs. Numeric cells are rendered as "left:right" text, where the
 * right part is rhs's value, lhs minus rhs, or that difference as a percentage of lhs, as chosen
 * by setSecondColumnType. getValue returns the first or second number as chosen by
 * setGetValueColumn. Objects passed to addObject go to a StringHolders built on this adapter, and
 * getMaxValue returns its recorded maximum string. Images from both sides are drawn next to each
 * other in one new image.
 */
package com.ibm.datatools.javatool.plus.ui.ProfileAdapters;

import java.text.DecimalFormat;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

public class MatchingTableColumnAdapter implements IProfileColumnsInfo, ColumnMaxValueAdapter, IObjectTracker {
	public enum GetValueColumn {FirstColumn,SecondColumn};
	public enum SecondColumnType {Value, Difference, Percentage}
	private IProfileColumnsInfo lhs;
	private IProfileColumnsInfo rhs;
	/**
	 * When null or shorter than the column index, the column type decides whether a cell is
	 * encoded.
	 */
	private boolean[] doubleColumns;
	private GetValueColumn valueColumn = GetValueColumn.FirstColumn;
	private SecondColumnType secondColumnType=SecondColumnType.Value;
	private DecimalFormat formatter;
	private StringHolders holder;
	
	public MatchingTableColumnAdapter(IProfileColumnsInfo lhs, IProfileColumnsInfo rhs) {
		this.lhs = lhs;
		this.rhs= rhs;
		// Two fixed decimals, e.g. 3.14159 becomes "3.14" and 0.5 becomes "0.50".
		this.formatter = new DecimalFormat("#0.00");
		this.holder= new StringHolders(this);
	}
	
	public void setSecondColumnType(SecondColumnType secondColumnType){
		this.secondColumnType=secondColumnType;
	}
	
	public void setGetValueColumn(GetValueColumn valueColumn){
		this.valueColumn = valueColumn;
	}

	public String[] getColumnNames() {
		return lhs.getColumnNames();
	}
	public String[] getColumnToolTips() {
		return lhs.getColumnToolTips();
	}
	public ColumnType[] getColumnTypes() {
		return lhs.getColumnTypes();
	}

	public String getString(Object element, int column) {
		boolean double_Column = false;
		if (doubleColumns!=null && column<doubleColumns.length)
			double_Column = doubleColumns[column];
		else {
			ColumnType[] types = getColumnTypes();
			// Long and Double columns are both encoded; types[column] must exist.
			double_Column = (types[column] == ColumnType.LongType || types[column] == ColumnType.DoubleType);
		}
		
		if (double_Column) return getStringEncoded(element, column);
		else return lhs.getString(element, column);
	}
	
	public Double getValue(Object element, int column) {
		if (valueColumn == GetValueColumn.FirstColumn) return lhs.getValue(element, column);
		else return get2ndColumnValue(element,column);
	}

	public boolean shouldPack(int column) {
		return lhs.shouldPack(column);
	}
	
	/**
	 * In Percentage mode, lhs 200 and rhs 150 give difference 50, then 50 / 200 * 100 = 25.0.
	 */
	private Double get2ndColumnValue(Object element, int column){
		Double lhsValue = lhs.getValue(element, column);
		Double rhsValue = rhs.getValue(element, column);
		
		switch (this.secondColumnType){
		case Value:return rhsValue;
		case Difference: return getDifference(lhsValue,rhsValue);
		case Percentage:
			Double diff = getDifference(lhsValue,rhsValue);
			// The diff null check runs first, so lhsValue is known non-null before it is unboxed;
			// a zero lhs gives null instead of dividing.
			if (diff==null || lhsValue==0) return null;
			else return diff / lhsValue*100.0;
		default: return null;
		}
		
	}
	
	/**
	 * -1.0 on either side counts as no value and gives null; e.g. 5.0 and 3.0 give 2.0.
	 */
	private Double getDifference(Double val1, Double val2){
		if (val1==null || val1.doubleValue()==-1.0) return null;
		if (val2==null || val2.doubleValue()==-1.0) return null;
		return val1-val2;
	}

	/**
	 * In Difference mode, lhs text "10" with values 10 and 4 gives "10:6.00"; in Percentage mode
	 * "%" is added, e.g. "200:25.00%".
	 */
	private String getStringEncoded(Object element, int column){
		// report rows show a dash where no value is available
		String notAvailable ="";
		if (element instanceof IReportPerformance)
			notAvailable="-";
		
		String lhsString = lhs.getString(element, column);
		// Missing left text gets the same placeholder as a missing right value.
		if (lhsString ==null || lhsString.length()==0) lhsString=notAvailable;
		String rhsString = notAvailable;
		Double rhsVal = get2ndColumnValue(element,column);

		// A null second value keeps the placeholder, so a report row with no comparison shows
		// "x:-".
		if (rhsVal!=null) {
			if (this.secondColumnType==SecondColumnType.Value){
				// In Value mode a -1.0 from rhs always prints as a dash, whatever the element
				// kind.
				if (rhsVal.doubleValue()==-1.0)
					rhsString="-";
				else{
					// A StringType rhs column leaves the placeholder even when a value exists.
					if (this.rhs.getColumnTypes()[column]==ColumnType.DoubleType)
						rhsString = formatter.format(rhsVal.doubleValue());
					else if (this.rhs.getColumnTypes()[column]==ColumnType.LongType)
						rhsString = Long.toString(rhsVal.longValue());
				}
			}
			else {
				rhsString = formatter.format(rhsVal.doubleValue());
			}
			
			if (this.secondColumnType==SecondColumnType.Percentage){
				rhsString = rhsString+"%";}
		}
		return lhsString+":"+rhsString;
	}

	@Override
	public String getMaxValue(String key, int column) {
		// Falls back to the key when the holder has no maximum for the column.
		String maxValue = holder.getMaxString(column);
		if (maxValue==null) return key;
		else return maxValue;
	}

	@Override
	public void addObject(Object o) {
		this.holder.addObject(o);
	}

	@Override
	public String getToolTip(Object element, int column) {
		return null;
	}

	@Override
	public Image getImage(Object element, int column) {
		// Array order sets the layout: the lhs image goes on the left and the rhs image on the
		// right.
		Image[] images = new Image[2];
		images[0] = this.lhs.getImage(element, column);
		images[1] = this.rhs.getImage(element, column);
		
		Image image = null;
		
		if (images[0]!=null) image=images[0];
		else {if (images[1] !=null) image = images[1];}
		
		// Both slots take the size of the first non-null image, and the other image is drawn at
		// its own size.
		if (image!=null) {
			int width = image.getBounds().width;
			int height = image.getBounds().height;
			CombinedImage comps = new CombinedImage(images,new Point(width,height));
			// Each call builds a new SWT Image, which the caller has to dispose.
			Image returnImage = comps.createImage();
			return returnImage;
		}
		else return null;
	}
	
	/**
	 * Lays images side by side in equal-width slots; e.g. two 16x16 images give a 32x16 result.
	 */
	public static class CombinedImage extends CompositeImageDescriptor {
		private Point individualSize;
		private Point combinedSize;
		Image[] images;
		
		 public CombinedImage(Image[] images,Point size) {
			 this.individualSize = size;
			 this.combinedSize= new Point(size.x *images.length,size.y);
			 this.images = images;
		 }

		 @Override
		 protected void drawCompositeImage(int width, int height) {
			 int x = 0;
			 int y = 0;
			 for (Image image :images){
				 if (image!=null) {
					 ImageData data =image.getImageData();
					 this.drawImage(data, x, y);
				 }
				 // x moves on even for a null image, so a missing lhs image leaves the left slot
				 // empty.
				 x+=individualSize.x;
			 }
		 }

		 @Override
		 protected Point getSize() {
			 return combinedSize;
		 }
	}
	
	

}

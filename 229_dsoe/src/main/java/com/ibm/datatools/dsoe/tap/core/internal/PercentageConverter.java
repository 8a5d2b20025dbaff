package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.tap.core.internal.zos.Properties;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

import java.text.NumberFormat;

/**
 * Shows a Double fraction as a percent, where 1.0 is shown as "100".
 */
public class PercentageConverter implements IConverter {
	
	public IData convert(IData data) 
	{
		if(data instanceof Property)
		{
			Property p= (Property)data;
			
			if(p.getData() instanceof Double)
			{
				String pvalue="";
				if(((Double)p.getData()).doubleValue()==1)
				{
					pvalue = Properties.getString("PERCENT.VALUE", "100");
				}
				else
				{
					NumberFormat ft = NumberFormat.getInstance();
					ft.setMaximumFractionDigits(1);
					// The value is scaled and then rounded to one fraction digit by the formatter
					// set up above, so 0.125 gives "12.5".
					pvalue = Properties.getString("PERCENT.VALUE", ft.format(((Double)p.getData()).doubleValue()*100));
				}
				p.setValue(pvalue);	
			}

			return p;
		}else{
			return data;
		}
	}

}

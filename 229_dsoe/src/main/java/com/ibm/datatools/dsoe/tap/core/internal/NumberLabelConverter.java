/*
 * Replaces a numeric Property's display value with text formatted through TAPUtil, keeping the raw
 * data as tooltip; negative, unparsable or non-numeric data gets the %NON_DETERMINABLE marker.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

import java.text.NumberFormat;

public class NumberLabelConverter 
implements IConverter
{

    @Override
    public IData convert(IData data)
    {
        if (data instanceof Property)
        {
            Property p = (Property) data;

            NumberFormat ft = NumberFormat.getInstance();
            ft.setMaximumFractionDigits(0);

            if (p.getData() instanceof Double || p.getData() instanceof Float || p.getData() instanceof Integer)
            {
                // Going through toString and Double.parseDouble lets Float and Integer data take
                // the same path as Double.
                String d = TAPUtil.toLocalDataString(Double.parseDouble(p.getData().toString()), 0);
                int id = -1;
                try
                {
                	// Any formatted text that Integer.parseInt rejects goes to the catch below and
                	// is marked non-determinable.
                	id = Integer.parseInt(d);
                	// A parsed negative, such as -1, is shown as the marker rather than as a
                	// number.
                	if(id < 0)
                		p.setValue("%NON_DETERMINABLE");
                	else
                	{
                		p.setValue(d);
                		// The tooltip keeps the unformatted data, while the value shows the
                		// formatted text.
                		p.setTooltip(p.getData() == null ? "" : p.getData() + "");
                	}
                } catch (NumberFormatException e)
                {
                	p.setValue("%NON_DETERMINABLE");
                }

            }
            else
            {
                // Strings and null data both take this branch, because neither is a Double, Float
                // or Integer.
                p.setValue("%NON_DETERMINABLE");
            }
            
            return p;
        }

        return data;
    }

}

/*
 * Runs a transform's inherited execution inside a Runnable given to the DataToolsPlugin command
 * manager. Any exception thrown there is wrapped with its context and passed to handle.
 */
package com.ibm.datatools.transform.pdm.transforms;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.Transform;
import com.ibm.xtools.transform.core.TransformException;

public class PDMTransform extends Transform {
	public PDMTransform() 
	{
		super();
	}

	public PDMTransform(ITransformationDescriptor info) {
		super(info);
	}

	public PDMTransform(String id) 
	{
		super(id);
	}

	public void execute(final ITransformContext context) throws Exception 
	{			
		Exception[] es = new Exception[1];
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() 
			{
				try 
				{
					PDMTransform.super.execute(context);
				}
				catch (Exception exception) 
				{
					// The exception is handled inside the Runnable, so execute itself does not
					// rethrow it.
					handle(new TransformException(exception, context), context);
				}
				return;
			}
		});
	}
	
}

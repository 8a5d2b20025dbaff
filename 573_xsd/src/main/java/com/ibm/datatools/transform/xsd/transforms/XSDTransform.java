package com.ibm.datatools.transform.xsd.transforms;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.Transform;
import com.ibm.xtools.transform.core.TransformException;

/**
 * Transform class that runs its execution through the DataTools command manager.
 */
public class XSDTransform extends Transform {

	/**
	 * Default Constructor
	 */
	public XSDTransform() {
		super();
	}
	
	/**
	 * Constructor that takes a descriptor
	 * 
	 * @param info
	 *            descriptor
	 */
	public XSDTransform(ITransformationDescriptor info) {
		super(info);
	}

	/**
	 * Constructor
	 * 
	 * @param id
	 *            transform ID
	 */
	public XSDTransform(String id) {
		super(id);
	}
	
	public void execute(final ITransformContext context)  throws Exception {
		// The runnable cannot throw checked exceptions, so failures go to handle inside the
		// command. This array is never filled, and nothing is rethrown to the caller.
		final Exception [] exc = new Exception[1];
		DataToolsPlugin
				.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				try {
					// The Transform superclass's execute is called directly, because calling
					// this.execute would re-enter the command manager recursively.
					XSDTransform.super.execute(context);
				} catch (Exception e) {
					XSDTransform.this.handle(new TransformException(e, context), context);
				}
			}
		});
	}
}

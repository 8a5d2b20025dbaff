package com.ibm.datatools.transform.ldm.transforms;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.Transform;
import com.ibm.xtools.transform.core.TransformException;

/** Used to run all LDM transforms inside the command manager **/
public class LDMTransform extends Transform {

	/**
	 * Constructor.
	 */
	public LDMTransform() {
		super();
	}

	/**
	 * Constructor.
	 * @param descriptor the TransformationDescriptor that describes this Transform
	 */
	public LDMTransform(ITransformationDescriptor descriptor) {
		super(descriptor);
	}

	/**
	 * Constructor.
	 * @param id String uniquely identifying this transform
	 */
	public LDMTransform(String id) {
		super(id);
	}

	public void execute(final ITransformContext context) throws Exception {
		// The one-element array lets the anonymous Runnable write back a result, since captured
		// locals must be final.
		final Exception[] e = new Exception[1];
		
		// The whole transform runs as one command through the command manager.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {

			public void run() {
				try {
					
					// Calls the Transform implementation directly; calling execute here would loop
					// back into runCommand.
					LDMTransform.super.execute(context);
					
				} catch (Exception ex) {
					TransformException exc = new TransformException(ex,context);
					// Exceptions are wrapped and handled inside the command, so execute itself
					// does not rethrow them.
					LDMTransform.this.handle(exc, context);
				}
				
			}
			
		});
	}


}

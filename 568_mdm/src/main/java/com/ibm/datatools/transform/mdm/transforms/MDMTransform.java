/*
 * A transform whose whole execution runs as a Runnable through the data tools command manager,
 * with failures passed to handle.
 */
package com.ibm.datatools.transform.mdm.transforms;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.Transform;
import com.ibm.xtools.transform.core.TransformException;

public class MDMTransform extends Transform {

	public MDMTransform() {
		super();
	}

	public MDMTransform(ITransformationDescriptor info) {
	        super(info);
	}
	     
	public MDMTransform(String id) {
	        super(id);
    }

	public void execute(final ITransformContext context) throws Exception {
		final Exception[] es = new Exception[1];
		DataToolsPlugin.getDefault().getCommandManager().runCommand(
				new Runnable() {
					public void run() {
						try { 
							// The qualified super call reaches Transform.execute from inside the
							// anonymous class.
							MDMTransform.super.execute(context);
						} catch (Exception e){
							// An exception from the superclass run is wrapped together with the
							// context and passed to handle instead of propagating out of run.
							handle(new  TransformException(e,context),context);
						}
					}

				});

	}

}

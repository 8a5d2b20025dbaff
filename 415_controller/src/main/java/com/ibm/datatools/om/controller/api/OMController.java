package com.ibm.datatools.om.controller.api;

import com.ibm.datatools.om.controller.components.DataTypeMappingController;
import com.ibm.datatools.om.controller.components.DeploymentController;
import com.ibm.datatools.om.controller.components.ExtractDependentObjController;
import com.ibm.datatools.om.controller.components.GenerateDDLController;
import com.ibm.datatools.om.controller.components.IQEFileController;
import com.ibm.datatools.om.controller.components.OptimInfoGenController;
import com.ibm.datatools.om.controller.components.TransformationController;

/**
 * The object movement controller: hands out the components that the paste actions and pages run in
 * turn (data type mapping, dependent objects, transformation, DDL generation, the DDL script file and
 * the deployment of the DDL and data to the target; for a test data subset, its extract file).
 */
public class OMController {

	private static OMController _INSTANCE = null;

	public static OMController getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new OMController();
		}
		return _INSTANCE;
	}

	private OMController() {
	}

	public DataTypeMappingController getDataTypeMappingInstance() {
		return DataTypeMappingController.getInstance();
	}

	public ExtractDependentObjController getExtractDependentObjInstance() {
		return ExtractDependentObjController.getInstance();
	}

	public TransformationController getTransformationInstance() {
		return TransformationController.getInstance();
	}

	public GenerateDDLController getGenerateDDLInstance() {
		return GenerateDDLController.getInstance();
	}

	public IQEFileController getIQEFileInstance() {
		return IQEFileController.getInstance();
	}

	public DeploymentController getDeploymentInstance() {
		return DeploymentController.getInstance();
	}

	public OptimInfoGenController getOptimInfoGenInstance() {
		return OptimInfoGenController.getInstance();
	}
}

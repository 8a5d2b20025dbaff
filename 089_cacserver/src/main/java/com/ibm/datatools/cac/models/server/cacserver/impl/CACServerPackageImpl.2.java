package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class CACServerPackageImpl extends EPackageImpl implements CACServerPackage {

	private EClass sSubEClass = null;

	private EClass sroEClass = null;

	@Override
	public EAttribute getSSub_CaptureCacheProblem() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getSSub_PendingSrcSysID() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getSSub_PendingSrcSysDescr() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getSSub_State() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getSSub_Status() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getSSub_ErrorCode() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getSSub_SubType() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getSSub_MeanTime() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getSSub_HeartBeatTime() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EReference getSSub_ActiveStandbyLatencyThreshold() {
		return (EReference) sSubEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EReference getSSub_ActiveQueryLatencyThreshold1() {
		return (EReference) sSubEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EReference getSSub_ActiveQueryLatencyThreshold2() {
		return (EReference) sSubEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EAttribute getSSub_SchedEndDateTime() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(20);
	}

	@Override
	public EReference getSSub_Server() {
		return (EReference) sSubEClass.getEStructuralFeatures().get(21);
	}

	@Override
	public EReference getSSub_SRMs() {
		return (EReference) sSubEClass.getEStructuralFeatures().get(22);
	}

	@Override
	public EReference getSSub_TSub() {
		return (EReference) sSubEClass.getEStructuralFeatures().get(23);
	}

	@Override
	public EReference getSSub_Sub() {
		return (EReference) sSubEClass.getEStructuralFeatures().get(24);
	}

	@Override
	public EClass getSRO() {
		return sroEClass;
	}

	@Override
	public EAttribute getSRO_ID() {
		return (EAttribute) sroEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSRO_Description() {
		return (EAttribute) sroEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSRO_Dbms() {
		return (EAttribute) sroEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getSRO_DbdName() {
		return (EAttribute) sroEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getSRO_ParallelAllowed() {
		return (EAttribute) sroEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getSRO_Server() {
		return (EReference) sroEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getSRO_SRM() {
		return (EReference) sroEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getSRO_SLogicalGroup() {
		return (EReference) sroEClass.getEStructuralFeatures().get(7);
	}

	private EClass sSub_CDCEClass = null;

	@Override
	public EClass getSSub_CDC() {
		return sSub_CDCEClass;
	}

	@Override
	public EAttribute getSSub_CDC_PendingSysID() {
		return (EAttribute) sSub_CDCEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSSub_CDC_PendingSysDesc() {
		return (EAttribute) sSub_CDCEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSSub_CDC_TgtSysType() {
		return (EAttribute) sSub_CDCEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getSSub_CDC_TgtDBType() {
		return (EAttribute) sSub_CDCEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getSSub_CDC_TgtDBID() {
		return (EAttribute) sSub_CDCEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getSSub_CDC_TgtDBOwn() {
		return (EAttribute) sSub_CDCEClass.getEStructuralFeatures().get(5);
	}

	private EClass tSubEClass = null;

	@Override
	public EClass getTSub() {
		return tSubEClass;
	}

	@Override
	public EAttribute getTSub_ID() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTSub_SrcSysID() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTSub_LatencyWarning() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTSub_LatencyProblem() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getTSub_ActiveStandbyLatencyThresholdMetrics() {
		return (EReference) tSubEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getTSub_ActiveQueryLatencyThreshold1Metrics() {
		return (EReference) tSubEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getTSub_ActiveQueryLatencyThreshold2Metrics() {
		return (EReference) tSubEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getTSub_ParallelApply() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getTSub_PsbName() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getTSub_ApplyCache() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getTSub_ApplyCacheWarning() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getTSub_ApplyCacheProblem() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getTSub_ApplyExitName() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EReference getTSub_Server() {
		return (EReference) tSubEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EReference getTSub_TRMs() {
		return (EReference) tSubEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EReference getTSub_SSub() {
		return (EReference) tSubEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EReference getTSub_Sub() {
		return (EReference) tSubEClass.getEStructuralFeatures().get(16);
	}

	private EClass srmEClass = null;

	@Override
	public EClass getSRM() {
		return srmEClass;
	}

	@Override
	public EAttribute getSRM_ID() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSRM_InstanceID() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSRM_State() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getSRM_UpdMethod() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getSRM_Description() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getSRM_Dbms() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getSRM_DescribeRequired() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getSRM_RefreshStart() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getSRM_RefreshEnd() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getSRM_CapturePoint() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getSRM_BeforeImage() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EReference getSRM_SSub() {
		return (EReference) srmEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EReference getSRM_SRO() {
		return (EReference) srmEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EReference getSRM_TRM() {
		return (EReference) srmEClass.getEStructuralFeatures().get(13);
	}

	private EClass trmEClass = null;

	@Override
	public EClass getTRM() {
		return trmEClass;
	}

	@Override
	public EAttribute getTRM_ID() {
		return (EAttribute) trmEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTRM_Apply() {
		return (EAttribute) trmEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getTRM_TSub() {
		return (EReference) trmEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getTRM_TRO() {
		return (EReference) trmEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getTRM_SRM() {
		return (EReference) trmEClass.getEStructuralFeatures().get(4);
	}

	private EClass troEClass = null;

	@Override
	public EClass getTRO() {
		return troEClass;
	}

	@Override
	public EAttribute getTRO_ID() {
		return (EAttribute) troEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTRO_Description() {
		return (EAttribute) troEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTRO_Dbms() {
		return (EAttribute) troEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTRO_DbdName() {
		return (EAttribute) troEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getTRO_Server() {
		return (EReference) troEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getTRO_TRM() {
		return (EReference) troEClass.getEStructuralFeatures().get(5);
	}

	private EClass tempSubEClass = null;

	@Override
	public EClass getTempSub() {
		return tempSubEClass;
	}

	@Override
	public EAttribute getTempSub_SID() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTempSub_SSrcSysID() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTempSub_STargetURL() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTempSub_SPersistency() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getTempSub_SDescription() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getTempSub_SCaptureCache() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getTempSub_TID() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getTempSub_LatencyWarning() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getTempSub_LatencyProblem() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getTempSub_CaptureCacheWarning() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getTempSub_CaptureCacheProblem() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getTempSub_SubType() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getTempSub_TPsbName() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getTempSub_TParallelApply() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getTempSub_TApplyCache() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getTempSub_ApplyCacheWarning() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getTempSub_ApplyCacheProblem() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getTempSub_TApplyExitName() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EReference getTempSub_TempRORMs() {
		return (EReference) tempSubEClass.getEStructuralFeatures().get(18);
	}

	private EClass tempRORMEClass = null;

	@Override
	public EClass getTempRORM() {
		return tempRORMEClass;
	}

	@Override
	public EAttribute getTempRORM_Dbms() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTempRORM_Description() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTempRORM_SROID() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTempRORM_SRMID() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getTempRORM_SRMinstanceID() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getTempRORM_SRMstate() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getTempRORM_SRMupdMethod() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getTempRORM_SRMcapturePoint() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getTempRORM_TROID() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getTempRORM_TRMID() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getTempRORM_RormName() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getTempRORM_SRMbeforeImage() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getTempRORM_TRMapply() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getTempRORM_SParallelAllowed() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EReference getTempRORM_TempSub() {
		return (EReference) tempRORMEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EReference getTempRORM_TempLogicalGroup() {
		return (EReference) tempRORMEClass.getEStructuralFeatures().get(15);
	}

	private EClass sLogicalGroupEClass = null;

	@Override
	public EClass getSLogicalGroup() {
		return sLogicalGroupEClass;
	}

	@Override
	public EAttribute getSLogicalGroup_ID() {
		return (EAttribute) sLogicalGroupEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSLogicalGroup_SROs() {
		return (EReference) sLogicalGroupEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getSLogicalGroup_Server() {
		return (EReference) sLogicalGroupEClass.getEStructuralFeatures().get(2);
	}

	private EClass subEClass = null;

	@Override
	public EClass getSub() {
		return subEClass;
	}

	@Override
	public EAttribute getSub_State() {
		return (EAttribute) subEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSub_Status() {
		return (EAttribute) subEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSub_Latency() {
		return (EAttribute) subEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getSub_SourceSub() {
		return (EReference) subEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getSub_TargetSub() {
		return (EReference) subEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getSub_ReplProject() {
		return (EReference) subEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getSub_Events() {
		return (EReference) subEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getSub_TSubMetrics() {
		return (EReference) subEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getSub_SSubMetrics() {
		return (EReference) subEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getSub_FirstTSubMetrics() {
		return (EReference) subEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getSub_FirstSSubMetrics() {
		return (EReference) subEClass.getEStructuralFeatures().get(10);
	}

	private EClass tempLogicalGroupEClass = null;

	@Override
	public EClass getTempLogicalGroup() {
		return tempLogicalGroupEClass;
	}

	@Override
	public EAttribute getTempLogicalGroup_ID() {
		return (EAttribute) tempLogicalGroupEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTempLogicalGroup_TempRORM() {
		return (EReference) tempLogicalGroupEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getTempLogicalGroup_Server() {
		return (EReference) tempLogicalGroupEClass.getEStructuralFeatures().get(2);
	}

	private EClass replProjectEClass = null;

	@Override
	public EClass getReplProject() {
		return replProjectEClass;
	}

}

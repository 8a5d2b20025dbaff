package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LUWNewDatabaseLocaleNamesEnum implements Enumerator {

	/**
	 * The '<em><b>LEN</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LEN_VALUE
	 * @generated
	 * @ordered
	 */
	LEN(0, "LEN", "LEN"),
	/**
	 * The '<em><b>LAR</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LAR_VALUE
	 * @generated
	 * @ordered
	 */
	LAR(1, "LAR", "LAR"),
	/**
	 * The '<em><b>LAS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LAS_VALUE
	 * @generated
	 * @ordered
	 */
	LAS(2, "LAS", "LAS"),
	/**
	 * The '<em><b>LBE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LBE_VALUE
	 * @generated
	 * @ordered
	 */
	LBE(3, "LBE", "LBE"),
	/**
	 * The '<em><b>LBG</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LBG_VALUE
	 * @generated
	 * @ordered
	 */
	LBG(4, "LBG", "LBG"),
	/**
	 * The '<em><b>LCA</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LCA_VALUE
	 * @generated
	 * @ordered
	 */
	LCA(5, "LCA", "LCA"),
	/**
	 * The '<em><b>LCS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LCS_VALUE
	 * @generated
	 * @ordered
	 */
	LCS(6, "LCS", "LCS"),
	/**
	 * The '<em><b>LDA</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LDA_VALUE
	 * @generated
	 * @ordered
	 */
	LDA(7, "LDA", "LDA"),
	/**
	 * The '<em><b>LDE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LDE_VALUE
	 * @generated
	 * @ordered
	 */
	LDE(8, "LDE", "LDE"),
	/**
	 * The '<em><b>LDEKPHONEBOOK</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LDE_KPHONEBOOK_VALUE
	 * @generated
	 * @ordered
	 */
	LDE_KPHONEBOOK(9, "LDE_KPHONEBOOK", "LDE_KPHONEBOOK"),
	/**
	 * The '<em><b>LEL</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LEL_VALUE
	 * @generated
	 * @ordered
	 */
	LEL(10, "LEL", "LEL"),
	/**
	 * The '<em><b>LENRBE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LEN_RBE_VALUE
	 * @generated
	 * @ordered
	 */
	LEN_RBE(11, "LEN_RBE", "LEN_RBE"),
	/**
	 * The '<em><b>LEO</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LEO_VALUE
	 * @generated
	 * @ordered
	 */
	LEO(12, "LEO", "LEO"),
	/**
	 * The '<em><b>LES</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LES_VALUE
	 * @generated
	 * @ordered
	 */
	LES(13, "LES", "LES"),
	/**
	 * The '<em><b>LESKTRADITIONAL</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LES_KTRADITIONAL_VALUE
	 * @generated
	 * @ordered
	 */
	LES_KTRADITIONAL(14, "LES_KTRADITIONAL", "LES_KTRADITIONAL"),
	/**
	 * The '<em><b>LET</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LET_VALUE
	 * @generated
	 * @ordered
	 */
	LET(15, "LET", "LET"),
	/**
	 * The '<em><b>LFA</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LFA_VALUE
	 * @generated
	 * @ordered
	 */
	LFA(16, "LFA", "LFA"),
	/**
	 * The '<em><b>LFARAF</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LFA_RAF_VALUE
	 * @generated
	 * @ordered
	 */
	LFA_RAF(17, "LFA_RAF", "LFA_RAF"),
	/**
	 * The '<em><b>LFI</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LFI_VALUE
	 * @generated
	 * @ordered
	 */
	LFI(18, "LFI", "LFI"),
	/**
	 * The '<em><b>LFO</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LFO_VALUE
	 * @generated
	 * @ordered
	 */
	LFO(19, "LFO", "LFO"),
	/**
	 * The '<em><b>LFR</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LFR_VALUE
	 * @generated
	 * @ordered
	 */
	LFR(20, "LFR", "LFR"),
	/**
	 * The '<em><b>LGU</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LGU_VALUE
	 * @generated
	 * @ordered
	 */
	LGU(21, "LGU", "LGU"),
	/**
	 * The '<em><b>LHAW</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LHAW_VALUE
	 * @generated
	 * @ordered
	 */
	LHAW(22, "LHAW", "LHAW"),
	/**
	 * The '<em><b>LHE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LHE_VALUE
	 * @generated
	 * @ordered
	 */
	LHE(23, "LHE", "LHE"),
	/**
	 * The '<em><b>LHI</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LHI_VALUE
	 * @generated
	 * @ordered
	 */
	LHI(24, "LHI", "LHI"),
	/**
	 * The '<em><b>LHIKDIRECT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LHI_KDIRECT_VALUE
	 * @generated
	 * @ordered
	 */
	LHI_KDIRECT(25, "LHI_KDIRECT", "LHI_KDIRECT"),
	/**
	 * The '<em><b>LHR</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LHR_VALUE
	 * @generated
	 * @ordered
	 */
	LHR(26, "LHR", "LHR"),
	/**
	 * The '<em><b>LHU</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LHU_VALUE
	 * @generated
	 * @ordered
	 */
	LHU(27, "LHU", "LHU"),
	/**
	 * The '<em><b>LIS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LIS_VALUE
	 * @generated
	 * @ordered
	 */
	LIS(28, "LIS", "LIS"),
	/**
	 * The '<em><b>LIT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LIT_VALUE
	 * @generated
	 * @ordered
	 */
	LIT(29, "LIT", "LIT"),
	/**
	 * The '<em><b>LJA</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LJA_VALUE
	 * @generated
	 * @ordered
	 */
	LJA(30, "LJA", "LJA"),
	/**
	 * The '<em><b>LJAKUNIHAN</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LJA_KUNIHAN_VALUE
	 * @generated
	 * @ordered
	 */
	LJA_KUNIHAN(31, "LJA_KUNIHAN", "LJA_KUNIHAN"),
	/**
	 * The '<em><b>LKK</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LKK_VALUE
	 * @generated
	 * @ordered
	 */
	LKK(32, "LKK", "LKK"),
	/**
	 * The '<em><b>LKL</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LKL_VALUE
	 * @generated
	 * @ordered
	 */
	LKL(33, "LKL", "LKL"),
	/**
	 * The '<em><b>LKM</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LKM_VALUE
	 * @generated
	 * @ordered
	 */
	LKM(34, "LKM", "LKM"),
	/**
	 * The '<em><b>LKN</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LKN_VALUE
	 * @generated
	 * @ordered
	 */
	LKN(35, "LKN", "LKN"),
	/**
	 * The '<em><b>LKO</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LKO_VALUE
	 * @generated
	 * @ordered
	 */
	LKO(36, "LKO", "LKO"),
	/**
	 * The '<em><b>LKOKUNIHAN</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LKO_KUNIHAN_VALUE
	 * @generated
	 * @ordered
	 */
	LKO_KUNIHAN(37, "LKO_KUNIHAN", "LKO_KUNIHAN"),
	/**
	 * The '<em><b>LLT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LLT_VALUE
	 * @generated
	 * @ordered
	 */
	LLT(38, "LLT", "LLT"),
	/**
	 * The '<em><b>LLV</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LLV_VALUE
	 * @generated
	 * @ordered
	 */
	LLV(39, "LLV", "LLV"),
	/**
	 * The '<em><b>LMK</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LMK_VALUE
	 * @generated
	 * @ordered
	 */
	LMK(40, "LMK", "LMK"),
	/**
	 * The '<em><b>LML</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LML_VALUE
	 * @generated
	 * @ordered
	 */
	LML(41, "LML", "LML"),
	/**
	 * The '<em><b>LMR</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LMR_VALUE
	 * @generated
	 * @ordered
	 */
	LMR(42, "LMR", "LMR"),
	/**
	 * The '<em><b>LMT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LMT_VALUE
	 * @generated
	 * @ordered
	 */
	LMT(43, "LMT", "LMT"),
	/**
	 * The '<em><b>LNB</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LNB_VALUE
	 * @generated
	 * @ordered
	 */
	LNB(44, "LNB", "LNB"),
	/**
	 * The '<em><b>LNN</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LNN_VALUE
	 * @generated
	 * @ordered
	 */
	LNN(45, "LNN", "LNN"),
	/**
	 * The '<em><b>LOM</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LOM_VALUE
	 * @generated
	 * @ordered
	 */
	LOM(46, "LOM", "LOM"),
	/**
	 * The '<em><b>LOR</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LOR_VALUE
	 * @generated
	 * @ordered
	 */
	LOR(47, "LOR", "LOR"),
	/**
	 * The '<em><b>LPA</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LPA_VALUE
	 * @generated
	 * @ordered
	 */
	LPA(48, "LPA", "LPA"),
	/**
	 * The '<em><b>LPL</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LPL_VALUE
	 * @generated
	 * @ordered
	 */
	LPL(49, "LPL", "LPL"),
	/**
	 * The '<em><b>LPS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LPS_VALUE
	 * @generated
	 * @ordered
	 */
	LPS(50, "LPS", "LPS"),
	/**
	 * The '<em><b>LRO</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LRO_VALUE
	 * @generated
	 * @ordered
	 */
	LRO(51, "LRO", "LRO"),
	/**
	 * The '<em><b>LROOT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LROOT_VALUE
	 * @generated
	 * @ordered
	 */
	LROOT(52, "LROOT", "LROOT"),
	/**
	 * The '<em><b>LRU</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LRU_VALUE
	 * @generated
	 * @ordered
	 */
	LRU(53, "LRU", "LRU"),
	/**
	 * The '<em><b>LSK</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LSK_VALUE
	 * @generated
	 * @ordered
	 */
	LSK(54, "LSK", "LSK"),
	/**
	 * The '<em><b>LSL</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LSL_VALUE
	 * @generated
	 * @ordered
	 */
	LSL(55, "LSL", "LSL"),
	/**
	 * The '<em><b>LSQ</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LSQ_VALUE
	 * @generated
	 * @ordered
	 */
	LSQ(56, "LSQ", "LSQ"),
	/**
	 * The '<em><b>LSR</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LSR_VALUE
	 * @generated
	 * @ordered
	 */
	LSR(57, "LSR", "LSR"),
	/**
	 * The '<em><b>LSRZLATN</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LSR_ZLATN_VALUE
	 * @generated
	 * @ordered
	 */
	LSR_ZLATN(58, "LSR_ZLATN", "LSR_ZLATN"),
	/**
	 * The '<em><b>LSV</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LSV_VALUE
	 * @generated
	 * @ordered
	 */
	LSV(59, "LSV", "LSV"),
	/**
	 * The '<em><b>LTA</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LTA_VALUE
	 * @generated
	 * @ordered
	 */
	LTA(60, "LTA", "LTA"),
	/**
	 * The '<em><b>LTE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LTE_VALUE
	 * @generated
	 * @ordered
	 */
	LTE(61, "LTE", "LTE"),
	/**
	 * The '<em><b>LTH</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LTH_VALUE
	 * @generated
	 * @ordered
	 */
	LTH(62, "LTH", "LTH"),
	/**
	 * The '<em><b>LTR</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LTR_VALUE
	 * @generated
	 * @ordered
	 */
	LTR(63, "LTR", "LTR"),
	/**
	 * The '<em><b>LUK</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LUK_VALUE
	 * @generated
	 * @ordered
	 */
	LUK(64, "LUK", "LUK"),
	/**
	 * The '<em><b>LVI</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LVI_VALUE
	 * @generated
	 * @ordered
	 */
	LVI(65, "LVI", "LVI"),
	/**
	 * The '<em><b>LZH</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LZH_VALUE
	 * @generated
	 * @ordered
	 */
	LZH(66, "LZH", "LZH"),
	/**
	 * The '<em><b>LZHKUNIHAN</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LZH_KUNIHAN_VALUE
	 * @generated
	 * @ordered
	 */
	LZH_KUNIHAN(67, "LZH_KUNIHAN", "LZH_KUNIHAN"),
	/**
	 * The '<em><b>LZHKBIG5HAN</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LZH_KBIG5HAN_VALUE
	 * @generated
	 * @ordered
	 */
	LZH_KBIG5HAN(68, "LZH_KBIG5HAN", "LZH_KBIG5HAN"),
	/**
	 * The '<em><b>LZHKGB2312HAN</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LZH_KGB2312HAN_VALUE
	 * @generated
	 * @ordered
	 */
	LZH_KGB2312HAN(69, "LZH_KGB2312HAN", "LZH_KGB2312HAN"),
	/**
	 * The '<em><b>LZHKSTROKE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LZH_KSTROKE_VALUE
	 * @generated
	 * @ordered
	 */
	LZH_KSTROKE(70, "LZH_KSTROKE", "LZH_KSTROKE");

	/**
	 * The '<em><b>LEN</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LEN</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LEN
	 * @model name="LEN"
	 * @generated
	 * @ordered
	 */
	public static final int LEN_VALUE = 0;

	/**
	 * The '<em><b>LAR</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LAR</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LAR
	 * @model name="LAR"
	 * @generated
	 * @ordered
	 */
	public static final int LAR_VALUE = 1;

	/**
	 * The '<em><b>LAS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LAS</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LAS
	 * @model name="LAS"
	 * @generated
	 * @ordered
	 */
	public static final int LAS_VALUE = 2;

	/**
	 * The '<em><b>LBE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LBE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LBE
	 * @model name="LBE"
	 * @generated
	 * @ordered
	 */
	public static final int LBE_VALUE = 3;

	/**
	 * The '<em><b>LBG</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LBG</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LBG
	 * @model name="LBG"
	 * @generated
	 * @ordered
	 */
	public static final int LBG_VALUE = 4;

	/**
	 * The '<em><b>LCA</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LCA</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LCA
	 * @model name="LCA"
	 * @generated
	 * @ordered
	 */
	public static final int LCA_VALUE = 5;

	/**
	 * The '<em><b>LCS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LCS</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LCS
	 * @model name="LCS"
	 * @generated
	 * @ordered
	 */
	public static final int LCS_VALUE = 6;

	/**
	 * The '<em><b>LDA</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LDA</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LDA
	 * @model name="LDA"
	 * @generated
	 * @ordered
	 */
	public static final int LDA_VALUE = 7;

	/**
	 * The '<em><b>LDE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LDE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LDE
	 * @model name="LDE"
	 * @generated
	 * @ordered
	 */
	public static final int LDE_VALUE = 8;

	/**
	 * The '<em><b>LDEKPHONEBOOK</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LDEKPHONEBOOK</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LDE_KPHONEBOOK
	 * @model name="LDE_KPHONEBOOK"
	 * @generated
	 * @ordered
	 */
	public static final int LDE_KPHONEBOOK_VALUE = 9;

	/**
	 * The '<em><b>LEL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LEL</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LEL
	 * @model name="LEL"
	 * @generated
	 * @ordered
	 */
	public static final int LEL_VALUE = 10;

	/**
	 * The '<em><b>LENRBE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LENRBE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LEN_RBE
	 * @model name="LEN_RBE"
	 * @generated
	 * @ordered
	 */
	public static final int LEN_RBE_VALUE = 11;

	/**
	 * The '<em><b>LEO</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LEO</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LEO
	 * @model name="LEO"
	 * @generated
	 * @ordered
	 */
	public static final int LEO_VALUE = 12;

	/**
	 * The '<em><b>LES</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LES</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LES
	 * @model name="LES"
	 * @generated
	 * @ordered
	 */
	public static final int LES_VALUE = 13;

	/**
	 * The '<em><b>LESKTRADITIONAL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LESKTRADITIONAL</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LES_KTRADITIONAL
	 * @model name="LES_KTRADITIONAL"
	 * @generated
	 * @ordered
	 */
	public static final int LES_KTRADITIONAL_VALUE = 14;

	/**
	 * The '<em><b>LET</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LET</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LET
	 * @model name="LET"
	 * @generated
	 * @ordered
	 */
	public static final int LET_VALUE = 15;

	/**
	 * The '<em><b>LFA</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LFA</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LFA
	 * @model name="LFA"
	 * @generated
	 * @ordered
	 */
	public static final int LFA_VALUE = 16;

	/**
	 * The '<em><b>LFARAF</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LFARAF</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LFA_RAF
	 * @model name="LFA_RAF"
	 * @generated
	 * @ordered
	 */
	public static final int LFA_RAF_VALUE = 17;

	/**
	 * The '<em><b>LFI</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LFI</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LFI
	 * @model name="LFI"
	 * @generated
	 * @ordered
	 */
	public static final int LFI_VALUE = 18;

	/**
	 * The '<em><b>LFO</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LFO</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LFO
	 * @model name="LFO"
	 * @generated
	 * @ordered
	 */
	public static final int LFO_VALUE = 19;

	/**
	 * The '<em><b>LFR</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LFR</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LFR
	 * @model name="LFR"
	 * @generated
	 * @ordered
	 */
	public static final int LFR_VALUE = 20;

	/**
	 * The '<em><b>LGU</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LGU</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LGU
	 * @model name="LGU"
	 * @generated
	 * @ordered
	 */
	public static final int LGU_VALUE = 21;

	/**
	 * The '<em><b>LHAW</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LHAW</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LHAW
	 * @model name="LHAW"
	 * @generated
	 * @ordered
	 */
	public static final int LHAW_VALUE = 22;

	/**
	 * The '<em><b>LHE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LHE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LHE
	 * @model name="LHE"
	 * @generated
	 * @ordered
	 */
	public static final int LHE_VALUE = 23;

	/**
	 * The '<em><b>LHI</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LHI</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LHI
	 * @model name="LHI"
	 * @generated
	 * @ordered
	 */
	public static final int LHI_VALUE = 24;

	/**
	 * The '<em><b>LHIKDIRECT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LHIKDIRECT</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LHI_KDIRECT
	 * @model name="LHI_KDIRECT"
	 * @generated
	 * @ordered
	 */
	public static final int LHI_KDIRECT_VALUE = 25;

	/**
	 * The '<em><b>LHR</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LHR</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LHR
	 * @model name="LHR"
	 * @generated
	 * @ordered
	 */
	public static final int LHR_VALUE = 26;

	/**
	 * The '<em><b>LHU</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LHU</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LHU
	 * @model name="LHU"
	 * @generated
	 * @ordered
	 */
	public static final int LHU_VALUE = 27;

	/**
	 * The '<em><b>LIS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LIS</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LIS
	 * @model name="LIS"
	 * @generated
	 * @ordered
	 */
	public static final int LIS_VALUE = 28;

	/**
	 * The '<em><b>LIT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LIT</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LIT
	 * @model name="LIT"
	 * @generated
	 * @ordered
	 */
	public static final int LIT_VALUE = 29;

	/**
	 * The '<em><b>LJA</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LJA</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LJA
	 * @model name="LJA"
	 * @generated
	 * @ordered
	 */
	public static final int LJA_VALUE = 30;

	/**
	 * The '<em><b>LJAKUNIHAN</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LJAKUNIHAN</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LJA_KUNIHAN
	 * @model name="LJA_KUNIHAN"
	 * @generated
	 * @ordered
	 */
	public static final int LJA_KUNIHAN_VALUE = 31;

	/**
	 * The '<em><b>LKK</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LKK</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LKK
	 * @model name="LKK"
	 * @generated
	 * @ordered
	 */
	public static final int LKK_VALUE = 32;

	/**
	 * The '<em><b>LKL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LKL</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LKL
	 * @model name="LKL"
	 * @generated
	 * @ordered
	 */
	public static final int LKL_VALUE = 33;

	/**
	 * The '<em><b>LKM</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LKM</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LKM
	 * @model name="LKM"
	 * @generated
	 * @ordered
	 */
	public static final int LKM_VALUE = 34;

	/**
	 * The '<em><b>LKN</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LKN</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LKN
	 * @model name="LKN"
	 * @generated
	 * @ordered
	 */
	public static final int LKN_VALUE = 35;

	/**
	 * The '<em><b>LKO</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LKO</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LKO
	 * @model name="LKO"
	 * @generated
	 * @ordered
	 */
	public static final int LKO_VALUE = 36;

	/**
	 * The '<em><b>LKOKUNIHAN</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LKOKUNIHAN</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LKO_KUNIHAN
	 * @model name="LKO_KUNIHAN"
	 * @generated
	 * @ordered
	 */
	public static final int LKO_KUNIHAN_VALUE = 37;

	/**
	 * The '<em><b>LLT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LLT</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LLT
	 * @model name="LLT"
	 * @generated
	 * @ordered
	 */
	public static final int LLT_VALUE = 38;

	/**
	 * The '<em><b>LLV</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LLV</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LLV
	 * @model name="LLV"
	 * @generated
	 * @ordered
	 */
	public static final int LLV_VALUE = 39;

	/**
	 * The '<em><b>LMK</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LMK</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LMK
	 * @model name="LMK"
	 * @generated
	 * @ordered
	 */
	public static final int LMK_VALUE = 40;

	/**
	 * The '<em><b>LML</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LML</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LML
	 * @model name="LML"
	 * @generated
	 * @ordered
	 */
	public static final int LML_VALUE = 41;

	/**
	 * The '<em><b>LMR</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LMR</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LMR
	 * @model name="LMR"
	 * @generated
	 * @ordered
	 */
	public static final int LMR_VALUE = 42;

	/**
	 * The '<em><b>LMT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LMT</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LMT
	 * @model name="LMT"
	 * @generated
	 * @ordered
	 */
	public static final int LMT_VALUE = 43;

	/**
	 * The '<em><b>LNB</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LNB</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LNB
	 * @model name="LNB"
	 * @generated
	 * @ordered
	 */
	public static final int LNB_VALUE = 44;

	/**
	 * The '<em><b>LNN</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LNN</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LNN
	 * @model name="LNN"
	 * @generated
	 * @ordered
	 */
	public static final int LNN_VALUE = 45;

	/**
	 * The '<em><b>LOM</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LOM</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LOM
	 * @model name="LOM"
	 * @generated
	 * @ordered
	 */
	public static final int LOM_VALUE = 46;

	/**
	 * The '<em><b>LOR</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LOR</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LOR
	 * @model name="LOR"
	 * @generated
	 * @ordered
	 */
	public static final int LOR_VALUE = 47;

	/**
	 * The '<em><b>LPA</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LPA</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LPA
	 * @model name="LPA"
	 * @generated
	 * @ordered
	 */
	public static final int LPA_VALUE = 48;

	/**
	 * The '<em><b>LPL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LPL</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LPL
	 * @model name="LPL"
	 * @generated
	 * @ordered
	 */
	public static final int LPL_VALUE = 49;

	/**
	 * The '<em><b>LPS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LPS</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LPS
	 * @model name="LPS"
	 * @generated
	 * @ordered
	 */
	public static final int LPS_VALUE = 50;

	/**
	 * The '<em><b>LRO</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LRO</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LRO
	 * @model name="LRO"
	 * @generated
	 * @ordered
	 */
	public static final int LRO_VALUE = 51;

	/**
	 * The '<em><b>LROOT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LROOT</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LROOT
	 * @model name="LROOT"
	 * @generated
	 * @ordered
	 */
	public static final int LROOT_VALUE = 52;

	/**
	 * The '<em><b>LRU</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LRU</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LRU
	 * @model name="LRU"
	 * @generated
	 * @ordered
	 */
	public static final int LRU_VALUE = 53;

	/**
	 * The '<em><b>LSK</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LSK</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LSK
	 * @model name="LSK"
	 * @generated
	 * @ordered
	 */
	public static final int LSK_VALUE = 54;

	/**
	 * The '<em><b>LSL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LSL</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LSL
	 * @model name="LSL"
	 * @generated
	 * @ordered
	 */
	public static final int LSL_VALUE = 55;

	/**
	 * The '<em><b>LSQ</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LSQ</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LSQ
	 * @model name="LSQ"
	 * @generated
	 * @ordered
	 */
	public static final int LSQ_VALUE = 56;

	/**
	 * The '<em><b>LSR</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LSR</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LSR
	 * @model name="LSR"
	 * @generated
	 * @ordered
	 */
	public static final int LSR_VALUE = 57;

	/**
	 * The '<em><b>LSRZLATN</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LSRZLATN</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LSR_ZLATN
	 * @model name="LSR_ZLATN"
	 * @generated
	 * @ordered
	 */
	public static final int LSR_ZLATN_VALUE = 58;

	/**
	 * The '<em><b>LSV</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LSV</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LSV
	 * @model name="LSV"
	 * @generated
	 * @ordered
	 */
	public static final int LSV_VALUE = 59;

	/**
	 * The '<em><b>LTA</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LTA</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LTA
	 * @model name="LTA"
	 * @generated
	 * @ordered
	 */
	public static final int LTA_VALUE = 60;

	/**
	 * The '<em><b>LTE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LTE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LTE
	 * @model name="LTE"
	 * @generated
	 * @ordered
	 */
	public static final int LTE_VALUE = 61;

	/**
	 * The '<em><b>LTH</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LTH</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LTH
	 * @model name="LTH"
	 * @generated
	 * @ordered
	 */
	public static final int LTH_VALUE = 62;

	/**
	 * The '<em><b>LTR</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LTR</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LTR
	 * @model name="LTR"
	 * @generated
	 * @ordered
	 */
	public static final int LTR_VALUE = 63;

	/**
	 * The '<em><b>LUK</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LUK</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LUK
	 * @model name="LUK"
	 * @generated
	 * @ordered
	 */
	public static final int LUK_VALUE = 64;

	/**
	 * The '<em><b>LVI</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LVI</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LVI
	 * @model name="LVI"
	 * @generated
	 * @ordered
	 */
	public static final int LVI_VALUE = 65;

	/**
	 * The '<em><b>LZH</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LZH</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LZH
	 * @model name="LZH"
	 * @generated
	 * @ordered
	 */
	public static final int LZH_VALUE = 66;

	/**
	 * The '<em><b>LZHKUNIHAN</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LZHKUNIHAN</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LZH_KUNIHAN
	 * @model name="LZH_KUNIHAN"
	 * @generated
	 * @ordered
	 */
	public static final int LZH_KUNIHAN_VALUE = 67;

	/**
	 * The '<em><b>LZHKBIG5HAN</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LZHKBIG5HAN</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LZH_KBIG5HAN
	 * @model name="LZH_KBIG5HAN"
	 * @generated
	 * @ordered
	 */
	public static final int LZH_KBIG5HAN_VALUE = 68;

	/**
	 * The '<em><b>LZHKGB2312HAN</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LZHKGB2312HAN</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LZH_KGB2312HAN
	 * @model name="LZH_KGB2312HAN"
	 * @generated
	 * @ordered
	 */
	public static final int LZH_KGB2312HAN_VALUE = 69;

	/**
	 * The '<em><b>LZHKSTROKE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LZHKSTROKE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LZH_KSTROKE
	 * @model name="LZH_KSTROKE"
	 * @generated
	 * @ordered
	 */
	public static final int LZH_KSTROKE_VALUE = 70;

	/**
	 * An array of all the '<em><b>LUWNew Database Locale Names Enum</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final LUWNewDatabaseLocaleNamesEnum[] VALUES_ARRAY =
		new LUWNewDatabaseLocaleNamesEnum[] {
			LEN,
			LAR,
			LAS,
			LBE,
			LBG,
			LCA,
			LCS,
			LDA,
			LDE,
			LDE_KPHONEBOOK,
			LEL,
			LEN_RBE,
			LEO,
			LES,
			LES_KTRADITIONAL,
			LET,
			LFA,
			LFA_RAF,
			LFI,
			LFO,
			LFR,
			LGU,
			LHAW,
			LHE,
			LHI,
			LHI_KDIRECT,
			LHR,
			LHU,
			LIS,
			LIT,
			LJA,
			LJA_KUNIHAN,
			LKK,
			LKL,
			LKM,
			LKN,
			LKO,
			LKO_KUNIHAN,
			LLT,
			LLV,
			LMK,
			LML,
			LMR,
			LMT,
			LNB,
			LNN,
			LOM,
			LOR,
			LPA,
			LPL,
			LPS,
			LRO,
			LROOT,
			LRU,
			LSK,
			LSL,
			LSQ,
			LSR,
			LSR_ZLATN,
			LSV,
			LTA,
			LTE,
			LTH,
			LTR,
			LUK,
			LVI,
			LZH,
			LZH_KUNIHAN,
			LZH_KBIG5HAN,
			LZH_KGB2312HAN,
			LZH_KSTROKE,
		};

	/**
	 * A public read-only list of all the '<em><b>LUWNew Database Locale Names Enum</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<LUWNewDatabaseLocaleNamesEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>LUWNew Database Locale Names Enum</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static LUWNewDatabaseLocaleNamesEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWNewDatabaseLocaleNamesEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUWNew Database Locale Names Enum</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static LUWNewDatabaseLocaleNamesEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWNewDatabaseLocaleNamesEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUWNew Database Locale Names Enum</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static LUWNewDatabaseLocaleNamesEnum get(int value) {
		switch (value) {
			case LEN_VALUE: return LEN;
			case LAR_VALUE: return LAR;
			case LAS_VALUE: return LAS;
			case LBE_VALUE: return LBE;
			case LBG_VALUE: return LBG;
			case LCA_VALUE: return LCA;
			case LCS_VALUE: return LCS;
			case LDA_VALUE: return LDA;
			case LDE_VALUE: return LDE;
			case LDE_KPHONEBOOK_VALUE: return LDE_KPHONEBOOK;
			case LEL_VALUE: return LEL;
			case LEN_RBE_VALUE: return LEN_RBE;
			case LEO_VALUE: return LEO;
			case LES_VALUE: return LES;
			case LES_KTRADITIONAL_VALUE: return LES_KTRADITIONAL;
			case LET_VALUE: return LET;
			case LFA_VALUE: return LFA;
			case LFA_RAF_VALUE: return LFA_RAF;
			case LFI_VALUE: return LFI;
			case LFO_VALUE: return LFO;
			case LFR_VALUE: return LFR;
			case LGU_VALUE: return LGU;
			case LHAW_VALUE: return LHAW;
			case LHE_VALUE: return LHE;
			case LHI_VALUE: return LHI;
			case LHI_KDIRECT_VALUE: return LHI_KDIRECT;
			case LHR_VALUE: return LHR;
			case LHU_VALUE: return LHU;
			case LIS_VALUE: return LIS;
			case LIT_VALUE: return LIT;
			case LJA_VALUE: return LJA;
			case LJA_KUNIHAN_VALUE: return LJA_KUNIHAN;
			case LKK_VALUE: return LKK;
			case LKL_VALUE: return LKL;
			case LKM_VALUE: return LKM;
			case LKN_VALUE: return LKN;
			case LKO_VALUE: return LKO;
			case LKO_KUNIHAN_VALUE: return LKO_KUNIHAN;
			case LLT_VALUE: return LLT;
			case LLV_VALUE: return LLV;
			case LMK_VALUE: return LMK;
			case LML_VALUE: return LML;
			case LMR_VALUE: return LMR;
			case LMT_VALUE: return LMT;
			case LNB_VALUE: return LNB;
			case LNN_VALUE: return LNN;
			case LOM_VALUE: return LOM;
			case LOR_VALUE: return LOR;
			case LPA_VALUE: return LPA;
			case LPL_VALUE: return LPL;
			case LPS_VALUE: return LPS;
			case LRO_VALUE: return LRO;
			case LROOT_VALUE: return LROOT;
			case LRU_VALUE: return LRU;
			case LSK_VALUE: return LSK;
			case LSL_VALUE: return LSL;
			case LSQ_VALUE: return LSQ;
			case LSR_VALUE: return LSR;
			case LSR_ZLATN_VALUE: return LSR_ZLATN;
			case LSV_VALUE: return LSV;
			case LTA_VALUE: return LTA;
			case LTE_VALUE: return LTE;
			case LTH_VALUE: return LTH;
			case LTR_VALUE: return LTR;
			case LUK_VALUE: return LUK;
			case LVI_VALUE: return LVI;
			case LZH_VALUE: return LZH;
			case LZH_KUNIHAN_VALUE: return LZH_KUNIHAN;
			case LZH_KBIG5HAN_VALUE: return LZH_KBIG5HAN;
			case LZH_KGB2312HAN_VALUE: return LZH_KGB2312HAN;
			case LZH_KSTROKE_VALUE: return LZH_KSTROKE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private LUWNewDatabaseLocaleNamesEnum(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}
	
	/**
	 * Returns the integer value of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLiteral() {
	  return literal;
	}
}

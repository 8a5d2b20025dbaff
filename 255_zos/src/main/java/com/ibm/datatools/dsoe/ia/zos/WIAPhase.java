package com.ibm.datatools.dsoe.ia.zos;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

/**
 * Type-safe enumeration of the WIA life-cycle phases; instances exist only as the six constants,
 * so identity comparison (==) is valid between phases.
 */
public class WIAPhase
{
  /**
   * Sequence numbers run 1 to 6 without gaps; next() and prev() step by one through them, so
   * inserting a phase means renumbering the later ones.
   */
  public final static WIAPhase APA = new WIAPhase(1, "APA");

  public final static WIAPhase RCA = new WIAPhase(2, "RCA");

  public final static WIAPhase CIG = new WIAPhase(3, "CIG");

  public final static WIAPhase CIE = new WIAPhase(4, "CIE");

  public final static WIAPhase CIC = new WIAPhase(5, "CIC");

  public final static WIAPhase CIR = new WIAPhase(6, "CIR");

  private String phase;

  private int sequence;

  private static final String CLASS_NAME = WIAPhase.class.getName();

  /**
   * 
   * Creates an WIAPhase
   * 
   * @param seq
   *          the sequence of the phase in the life cycle
   * @param abbr
   *          the abbreviation of the phase
   */
  private WIAPhase(int seq, String abbr)
  {
    sequence = seq;
    phase = abbr;
  }

  /**
   * 
   * Gets the abbreviation of the WIA phase
   * 
   * @return abbreviation of the phase
   */
  public String toString()
  {
    return phase;
  }

  /**
   * 
   * Gets the sequence of the WIA phase in the life cycle
   * 
   * @return sequence of WIA phase in the life cycle
   */
  public int toInt()
  {
    return sequence;
  }

  /**
   * Maps an abbreviation such as "CIE" back to its constant; matching is case-sensitive, a null
   * argument throws NullPointerException, and an unknown abbreviation returns null.
   */
  public static WIAPhase valueOf(String phaseAbbr)
  {
    final String METHOD_NAME = "valueOf(String)";
    if (phaseAbbr.equals(APA.toString()))
      return APA;
    else if (phaseAbbr.equals(RCA.toString()))
      return RCA;
    else if (phaseAbbr.equals(CIG.toString()))
      return CIG;
    else if (phaseAbbr.equals(CIE.toString()))
      return CIE;
    else if (phaseAbbr.equals(CIC.toString()))
      return CIC;
    else if (phaseAbbr.equals(CIR.toString()))
      return CIR;

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Error: Invalid WIA phase "
          + phaseAbbr);
    return null;
  }

  /**
   * 
   * Gets the next WIA phase in the WIA life cycle
   * 
   * @return the next phase, or null if there is none
   */
  public WIAPhase next()
  {
    // After CIR (sequence 6) this asks for 7, which matches no constant, so the last phase has no
    // successor and null is returned.
    return valueOf(sequence + 1);
  }

  /**
   * 
   * Gets the previous WIA phase in the WIA life cycle
   * 
   * @return the previous phase, or null if there is none
   */
  public WIAPhase prev()
  {
    // Before APA (sequence 1) this asks for 0, so the first phase has no predecessor and null is
    // returned.
    return valueOf(sequence - 1);
  }

  /**
   * 
   * Gets a phase according to its sequence number
   * 
   * @param phaseSeq
   *          the sequence number of the phase to get
   * 
   * @return a WIAPhase object
   */
  private WIAPhase valueOf(int phaseSeq)
  {
    final String METHOD_NAME = "valueOf(int)";
    if (phaseSeq == WIAPhase.APA.toInt())
      return WIAPhase.APA;
    else if (phaseSeq == WIAPhase.RCA.toInt())
      return WIAPhase.RCA;
    else if (phaseSeq == WIAPhase.CIG.toInt())
      return WIAPhase.CIG;
    else if (phaseSeq == WIAPhase.CIE.toInt())
      return WIAPhase.CIE;
    else if (phaseSeq == WIAPhase.CIC.toInt())
      return WIAPhase.CIC;
    else if (phaseSeq == WIAPhase.CIR.toInt())
      return WIAPhase.CIR;

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Error: Invalid WIA phase "
          + phaseSeq);
    return null;
  }

}

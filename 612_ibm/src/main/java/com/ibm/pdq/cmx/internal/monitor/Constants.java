package com.ibm.pdq.cmx.internal.monitor;

public interface Constants
  {
    final static String PROCESSOR_NAME = "Monitor";
    /**
     * Both the agent and server processors report this version; negotiation settles on the lower
     * of it and the peer's level.
     */
    final static int PROCESSOR_VERSION = 3;

    final static String CMD_PERIODIC = "peri";

    static final int SECONDS = 0;
    static final int MILLIS = 1;
    static final int MICROS = 2;
    static final int NANOS = 3;

    // server side gateway attributes
    // no gateway is used - DB server includes network time
    public static final int GATEWAY_TIME_NO_GATEWAY = 0;
    // accumulated time does include network time
    public static final int GATEWAY_TIME_SERVER_INCLUDES_NETWORK = 1;
    // accumulated time does not include network time
    public static final int GATEWAY_TIME_SERVER_WITHOUT_NETWORK = 2;
  }

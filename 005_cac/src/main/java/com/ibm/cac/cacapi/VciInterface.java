package com.ibm.cac.cacapi;

import java.io.IOException;

/**
 * A transport to the data server: the message headers send and receive through it.
 */
public interface VciInterface {

	void connect(String address, String port) throws IOException;

	void disConnect() throws IOException;

	int receive(byte[] rgumb, int ioff, int icnt, int iwait) throws IOException;

	int sendWFlush(byte[] rgumb, int ioff, int icnt) throws IOException;
}

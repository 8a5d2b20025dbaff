/*
 * Hands out one shared Random instance, created on first request and seeded with the current time.
 */
package com.ibm.datatools.perf.repository.api.access.impl;

import java.util.Random;

public class RandomGenerator {

    private static Random random = null;

    
    protected static Random getRandomGenerator() {
        if( random == null ) {
            random = new Random( System.currentTimeMillis() );
        }
        return random;
    }
    
}

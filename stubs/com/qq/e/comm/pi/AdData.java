// Stand-in for the GDT SDK's AdData: the price of an express ad.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}

// Stand-in for the GDT SDK's IBidding: win and loss notices.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);
}

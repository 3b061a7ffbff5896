package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {
    // 延迟加载消息类型
    public static final int STATE_ACTIVE = 1;

    // 广告展示状态
    public boolean autoShowEnabled;                  // 是否需要自动展示

    // 加载控制
    public AdLoader currentLoader;                              // 当前正在处理的加载器
    
    // 延迟加载状态
    public boolean delayedLoadPending;                  // 是否有等待展示的延迟加载

    // 加载器状态标志
    private boolean hasPendingShow;       // 是否有等待展示的已加载广告
    private AdLoader pendingLoader;                 // 当前待展示的广告加载器

    // 首次加载时直接展示所需的最低出价，小于0表示不启用
    private double bestPrice = -1;
    
    // 广告选择控制标志
    public boolean initialized;                  // 是否已完成首次加载

    public boolean fallbackEnabled;              // 是否启用备用加载

    /**
     * 发送延迟加载消息
     */
    private void scheduleDelayedLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        Message msg = Message.obtain(messageHandler, STATE_ACTIVE, loader);
        messageHandler.sendMessageDelayed(msg, timeout);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718995L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    /**
     *统一选择逻辑
     */
    private void selectAndLoad() {
        long startTime = System.currentTimeMillis();

        // 存在延迟加载时只通知提供者并返回
        if (delayedLoadPending) {
            AppLog.debug(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
            if (getProvider() != null) {
                getProvider().onDelayedLoad(sourceKey);
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904718996L) {
                System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
           
            return;
        }

        // 不自动展示且加载链校验未通过时直接返回
        if (!autoShowEnabled && !validateChain()) {
            AppLog.trace(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904718996L) {
                System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
           
            return;
        }

        AppLog.debug(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));

        // 1. 横向：查找当前最佳加载器
        AdLoader nextLoader = findCandidateLoader();
        AdLoader currentBestLoader = findBestLoader();
        if (currentBestLoader == null) {
            AppLog.debug(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.debug(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + currentBestLoader.getSourceId() + StringCodec.decode(new byte[]{}, new byte[]{}) + currentBestLoader.getEcpm());
        }

        // 2. 纵向：与历史瀑布流数据比较
        boolean isWaterfallSelected = false;
       
        boolean shouldShowWaterfall = false;
        if (!initialized) {
            //第一次加载
            AppLog.info(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
            double bestLoader2Price = -1;

            // 已加载广告的出价不低于最低出价时直接显示，不需要等待请求更新的数据
            if (bestPrice >= 0) {
                if (currentBestLoader != null) {
                    bestLoader2Price = currentBestLoader.getEcpm();
                    if (bestLoader2Price >= bestPrice) {
                        isWaterfallSelected = true;
                        AppLog.debug(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + bestLoader2Price + StringCodec.decode(new byte[]{}, new byte[]{}) + bestPrice + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            if (!isWaterfallSelected) {
                // 没有合适的已加载的广告，直接等待新的广告加载
                AppLog.info(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710904718996L) {
                    System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                
                return;
            }
        } else {
            // 比较当前加载器与候选加载器，决定是否将当前加载器重新移到首位
            boolean hasCandidate = nextLoader != null;

            shouldShowWaterfall = (hasCandidate && !fallbackEnabled && this.currentLoader.attemptPreload() > nextLoader.getEcpm());

            if (shouldShowWaterfall) {
                AppLog.trace(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + this.currentLoader.attemptPreload() + StringCodec.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm() + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
            }
            else if (!hasCandidate) {
                AppLog.info(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (shouldShowWaterfall) {
            // 将当前加载器调换到容器第一位
            AppLog.trace(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + this.currentLoader.attemptPreload() + StringCodec.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm() + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
            filled = true;

            // 获取链表实例并移除当前被切下去的加载器
            AdLoaderChain chain = this.currentLoader.getOwnerChain();
            if (chain != null) {
                debugLog.append(StringCodec.decode(new byte[]{}, new byte[]{}));
               
                chain.removeWithLog(this.currentLoader, false);
            }

            moveToHead(this.currentLoader);
          
        }else if (isWaterfallSelected) {
            //选择瀑布流中的广告
            if (currentBestLoader.isLoaded() && currentBestLoader.isAvailable()) {
               //刚加载完，可以直接展示
               hasPendingShow = true; 
            }
            
            moveToHead(currentBestLoader);
           
        } else {
            if (!allLoadersReady() && !autoShowEnabled) {
                // 没有合适的已加载广告 后台任务有加载中的广告 等待后台广告加载
                AppLog.trace(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
               
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710904718996L) {
                    System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
              
                return;
            }

            if (currentBestLoader != null) {
                // 有合适的已加载广告，展示
                AppLog.trace(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
                //任务结束，直接选择出价最高的广告进行展示
                if (initialized && fallbackEnabled) {
                    AppLog.trace(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
                    if (currentBestLoader.isLoaded() && currentBestLoader.isAvailable()) {
                        //刚加载完，可以直接展示
                        hasPendingShow = true;
                    }
                    moveToHead(currentBestLoader);
                } else {
                    // 比较已加载广告与当前加载器的出价，决定展示哪个
                    AppLog.trace(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + currentBestLoader.getEcpm() + StringCodec.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), pending);
                    if (currentBestLoader.getEcpm() >= this.currentLoader.getEcpm()) {
                        AppLog.trace(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
                        if (currentBestLoader.isLoaded() && currentBestLoader.isAvailable()) {
                            //刚加载完，可以直接展示
                            hasPendingShow = true;
                        }
                        moveToHead(currentBestLoader);
                    }  else {
                        // 已加载广告出价较低，继续使用当前加载器
                        AppLog.trace(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);               
                        filled = true;
                        // 获取链表实例并移除当前被切下去的加载器
                        if (currentLoader != null) {
                            AdLoaderChain chain = currentLoader.getOwnerChain();
                            if (chain != null) {                               
                                debugLog.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                                chain.removeWithLog(currentLoader, false);
                            }
                        }
                    
                       
                        moveToHead(this.currentLoader);
                       
                    }
                }
            } else {
                // 所有广告加载完毕但没有合适的已加载广告，尝试备用
                AppLog.trace(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
                if (fallbackEnabled) {
                    startLoading();
                   
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1710904718996L) {
                        System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                  
                    return;
                } else {
                    // 最终回退到当前加载器
                    AppLog.trace(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + placement, pending);
                    filled = true;
                    // 获取链表实例并移除当前被切下去的加载器
                    if (currentLoader != null) {
                        AdLoaderChain chain = currentLoader.getOwnerChain();
                        if (chain != null) {                           
                            debugLog.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                            chain.removeWithLog(currentLoader, false);
                        }
                    }
                   
                    moveToHead(this.currentLoader);
                   
                }
            }
        }

        if (hasPendingShow) {
            AdLoader bestLoader = findBestLoader();
            filled = (bestLoader != null);
            
            // 记录下一个可直接展示的加载器
            AdLoader next = peekNextLoader();
            if (next instanceof BaseAdLoader) {
                if (next.isLoaded() && next.isAvailable()) {
                    pendingLoader = next;
                }
            }
        }
        
       loadAd();
       
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718996L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
       
    }
}

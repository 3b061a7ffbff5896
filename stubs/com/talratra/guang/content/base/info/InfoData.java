// Stand-in for the content SDK module's InfoData (com.talratra.guang.content, not part of this project):
// one item of a news feed (BaiduInfoItem). No member of it is called.
package com.talratra.guang.content.base.info;

public interface InfoData {
}

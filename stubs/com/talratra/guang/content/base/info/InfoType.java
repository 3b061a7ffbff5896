// Stand-in for the content SDK module's InfoType (com.talratra.guang.content, not part of this project):
// the kind of a news-feed item. Its constants never show in the code.
package com.talratra.guang.content.base.info;

public enum InfoType {
}

package unnamed

/**
 * 播放器的视频条目类型
 */
class VideoItem

// Stand-in for JiaoZiVideoPlayer's JZMediaManager (cn.jzvd): the one media engine and the player
// that uses it now.
package cn.jzvd;

public class JZMediaManager {

    public static JZMediaInterface jzMediaInterface;
    public static JZVideoPlayer currentJzvd;
}

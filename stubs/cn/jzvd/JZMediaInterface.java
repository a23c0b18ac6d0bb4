// Stand-in for JiaoZiVideoPlayer's JZMediaInterface (cn.jzvd): the media engine the player drives.
// currentDataSource holds the url before prepare().
package cn.jzvd;

public abstract class JZMediaInterface {

    public Object currentDataSource;

    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract void release();

    public abstract long getDuration();
}

package brarira.zuowen.whiteboard.widget.shape;

/**
 * 轨迹类型
 * @ClassName: Type
 */
public interface Type {

	/**
	 * 曲线
	 */
	public static final int CURVE=123;
	/**
	 * 矩形框
	 */
	public static final int RECTANGLE=124;
	/**
	 * 椭圆形
	 */
	public static final int OVAL=125;
	/**
	 * 直线
	 */
	public static final int LINE=126;
	/**
	 * 橡皮擦
	 */
	public static final int WIPE=127;
	/**
	 * 多段直线
	 */
	public static final int MULTI_LINE=128;
	/**
	 * 图标
	 */
	public static final int tubiao=129;
}

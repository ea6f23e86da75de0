package unnamed;

public final class StyleableIds {

	// Attribute id sets of two custom view styleables
	public static final int[] viewAttrs;
	public static final int[] widgetAttrs;

	static {
		// Order matters because styled attribute values are read by their index in these arrays.
		viewAttrs = new int[]{2130903173, 2130903174, 2130903175, 2130903176,
				2130903177};
		widgetAttrs = new int[]{2130903091, 2130903092, 2130903272, 2130903288};
	}
}

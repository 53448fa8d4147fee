/*
 * Draws one bitmap through a matrix that holds its whole placement, and edits that matrix from
 * touches. corners maps the picture's corners and centre through the matrix, and both drawing and
 * hit testing use those points, so the controls follow any move, scale or rotation. The listener
 * is told of delete taps, of touches that start a drag, and of touches that should enter edit
 * mode; it must be set before the first touch.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The image sticker, drawn across the whole canvas through a matrix. In edit mode it shows a
 * border, a delete control on the picture's first corner and a handle on the opposite one that
 * scales and rotates the picture about its centre; a drag on the picture moves it. Touches that
 * miss the picture and its controls pass to the views below.
 */
public class StickerViewStickers extends View {

	public interface OperationListener {
		void onDeleteClick();

		void onEdit(StickerViewStickers stickerView);

		void onTop(StickerViewStickers stickerView);
	}

	/**
	 * Gesture modes: set on a down event and cleared by any action other than down or move.
	 */
	private static final int NONE = 0, DRAG = 1, SCALE_ROTATE = 2;

	private final Matrix matrix = new Matrix();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * 14 dp in pixels, used as both the drawn radius and the hit radius of the controls.
	 */
	private final float controlRadius;
	private Bitmap bitmap;
	private boolean inEdit;
	private OperationListener operationListener;
	private int mode = NONE;
	private float lastX, lastY;

	public StickerViewStickers(Context context) {
		super(context);
		controlRadius = 14 * getResources().getDisplayMetrics().density;
		paint.setStrokeWidth(3);
	}

	public void setImageResource(int resId) {
		// This must run before the view is sized or drawn, since both of those read the bitmap.
		bitmap = BitmapFactory.decodeResource(getResources(), resId);
		invalidate();
	}

	public void setOperationListener(OperationListener operationListener) {
		this.operationListener = operationListener;
	}

	public void setInEdit(boolean isInEdit) {
		inEdit = isInEdit;
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Only the first sizing from zero centres the picture; later resizes keep the user's
		// placement. A 200×100 picture in a 1000×800 view moves by (400, 350).
		if (oldw == 0 && oldh == 0) {
			matrix.postTranslate((w - bitmap.getWidth()) / 2f, (h - bitmap.getHeight()) / 2f);
		}
	}

	/**
	 * The picture's corners and centre on the view: x and y of top left, top right, bottom right,
	 * bottom left, then the centre.
	 */
	private float[] corners() {
		float w = bitmap.getWidth(), h = bitmap.getHeight();
		float[] points = { 0, 0, w, 0, w, h, 0, h, w / 2, h / 2 };
		matrix.mapPoints(points);
		return points;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, matrix, null);
		if (!inEdit) {
			return;
		}
		float[] c = corners();
		paint.setColor(Color.WHITE);
		for (int i = 0; i < 8; i += 2) {
			// i = 0, 2, 4, 6 joins each corner to the next one, and % 8 wraps the last corner back
			// to the first.
			canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
		}
		paint.setColor(Color.RED);
		canvas.drawCircle(c[0], c[1], controlRadius, paint);
		paint.setColor(Color.WHITE);
		float cross = controlRadius / 2;
		canvas.drawLine(c[0] - cross, c[1] - cross, c[0] + cross, c[1] + cross, paint);
		canvas.drawLine(c[0] - cross, c[1] + cross, c[0] + cross, c[1] - cross, paint);
		paint.setColor(Color.BLUE);
		canvas.drawCircle(c[4], c[5], controlRadius, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		float[] c = corners();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// The delete check comes first and returns before lastX is updated, because no gesture
			// follows it.
			if (inEdit && Math.hypot(x - c[0], y - c[1]) <= controlRadius) {
				operationListener.onDeleteClick();
				return true;
			}
			if (inEdit && Math.hypot(x - c[4], y - c[5]) <= controlRadius) {
				mode = SCALE_ROTATE;
			} else if (isOnPicture(x, y)) {
				mode = DRAG;
				operationListener.onTop(this);
				if (!inEdit) {
					operationListener.onEdit(this);
				}
			} else {
				// Returning false on the down event leaves the rest of the gesture to the views
				// below.
				return false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				matrix.postTranslate(x - lastX, y - lastY);
			} else if (mode == SCALE_ROTATE) {
				// Scale and rotation pivot on the centre as it stood before this move. Moving the
				// handle from 100 px to 120 px from the centre scales by 1.2, and the change in
				// bearing rotates the picture by the same angle.
				float scale = (float) (Math.hypot(x - c[8], y - c[9])
						/ Math.hypot(lastX - c[8], lastY - c[9]));
				matrix.postScale(scale, scale, c[8], c[9]);
				matrix.postRotate((float) Math.toDegrees(Math.atan2(y - c[9], x - c[8])
						- Math.atan2(lastY - c[9], lastX - c[8])), c[8], c[9]);
			}
			invalidate();
			break;
		default:
			// Up, cancel and a second finger going down all end the current gesture.
			mode = NONE;
		}
		lastX = x;
		lastY = y;
		return true;
	}

	private boolean isOnPicture(float x, float y) {
		// Mapping the touch back through the inverse matrix into bitmap coordinates keeps the test
		// exact for rotated or scaled pictures.
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		float[] point = { x, y };
		inverse.mapPoints(point);
		return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth()
				&& point[1] <= bitmap.getHeight();
	}
}

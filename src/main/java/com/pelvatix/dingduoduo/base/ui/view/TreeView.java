/*
 * Draws a list of item trees as indented lines of text joined by connector lines, one row per
 * node. setChildrens stores the list, counts every node at all levels and requests layout.
 * onMeasure turns that count and the height of one text row into the wrap-content height. onDraw
 * walks the trees depth first and gives each node a row by its visit order. The row counter and
 * the per-level line start points live in fields that drawing resets and reuses, so drawing relies
 * on onMeasure having set the row height and character width first.
 */
package com.pelvatix.dingduoduo.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ScreenUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreeView extends View{

    private final static String TAG = TreeView.class.getSimpleName();

    private int parentSize = 0;
    /**
     * Total node count of all trees, nested children included; onMeasure multiplies it by the row
     * height.
     */
    private int  childrenSize = 0;

    private List<BanquetCelebrateListResModel.PackageTree.Children> childrens;

    /**
     * Height of one row in pixels: the root paint's digit height plus topPadding and botPadding,
     * set in onMeasure.
     */
    private int singleItemHeight = 0;

    /**
     * Extra top offset added only to level-1 rows, on top of a fixed 12 dp.
     */
    private int interval = (int)ScreenUtil.dpToPx(20);

    private int botPadding = (int)ScreenUtil.dpToPx(10);
    private int topPadding = (int)ScreenUtil.dpToPx(10);

    /**
     * rootTop and rootBot are added only to the measured height when that height is not exact.
     */
    private int rootTop = (int)ScreenUtil.dpToPx(10);

    private int rootBot = (int)ScreenUtil.dpToPx(10);


    /**
     * Y of the last non-root row, nodeSize times singleItemHeight; reset to 0 at the start of each
     * onDraw.
     */
    private int currentDrawHeight = 0;

    /**
     * Length of a horizontal connector; with horizontalinePadding it sets the indent step, so each
     * level shifts right by 30 dp.
     */
    private int horizontalineength = (int)ScreenUtil.dpToPx(15);

    private int horizontalinePadding = (int)ScreenUtil.dpToPx(15);

    /**
     * Per level, the point of the first node drawn at that level since the last root or since that
     * entry was cleared; vertical connectors start from it.
     */
    Map<Integer, Point> levePoint = null;

    /**
     * 1-based depth-first visit order of the node being drawn, across all levels; it picks the
     * node's row.
     */
    private int nodeSize = 0;

    public TreeView(Context context) {
        this(context, null);
    }

    public TreeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Any attribute missing from the XML falls back to 0xFF4BD763 for each color and 12 sp for
        // both font sizes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TreeView);

        rootFontColor = typedArray.getColor(R.styleable.TreeView_rootFontColor, 0xFF4BD763);

        rootFontSize = (int) typedArray.getDimension(R.styleable.TreeView_rootFontSize
                , TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12
                , context.getResources().getDisplayMetrics()));

        otherFontColor = typedArray.getColor(R.styleable.TreeView_otherFontColor, 0xFF4BD763);

        otherFontSize = (int) typedArray.getDimension(R.styleable.TreeView_otherFontSize
                , TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12
                , context.getResources().getDisplayMetrics()));

        lineColor = typedArray.getColor(R.styleable.TreeView_lineColor, 0xFF4BD763);

        typedArray.recycle();


        // The paints are built once here and reused on every draw; only root labels are bold.
        rootFontPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        rootFontPaint.setColor(rootFontColor);
        rootFontPaint.setTextSize(rootFontSize);
        rootFontPaint.setFakeBoldText(true);

        otherFontPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        otherFontPaint.setColor(otherFontColor);
        otherFontPaint.setTextSize(otherFontSize);

        linePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
    }


    private int rootFontColor;
    private int rootFontSize;

    private int otherFontColor;
    private int otherFontSize;

    private int lineColor;

    /**
     * Pixel width of one CJK character in the root paint, used to estimate how many characters fit
     * when a label is cut.
     */
    private int signCharWith;

    private TextPaint rootFontPaint;
    private TextPaint otherFontPaint;
    private TextPaint linePaint;




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int wSpecSize =  MeasureSpec.getSize(widthMeasureSpec);
        int hSpecSize =  MeasureSpec.getSize(heightMeasureSpec);

        if (modeWidth == MeasureSpec.EXACTLY) {
            // 精确模式, 如100和match_parent
            width = wSpecSize;
        } else {
            // 非精确模式，如wrap_content
            int baseSize = (int) (56 * getResources().getDisplayMetrics().density + 0.5f);
            // With wrap_content the width is 56 dp plus horizontal padding, capped by the parent's
            // limit under AT_MOST; at density 2 that is 112 px plus padding.
            width = baseSize + getPaddingLeft() + getPaddingRight();
            if (modeWidth == MeasureSpec.AT_MOST) {
                width = Math.min(width, wSpecSize);
            }
        }
        // signCharWith and singleItemHeight are assigned here for every height mode, and onDraw
        // uses both.
        Rect signBounds = new Rect();
        String signStr = "和";
        rootFontPaint.getTextBounds(signStr, 0, signStr.length(), signBounds);
        // Measured with the root paint even though nested labels use otherFontPaint.
        signCharWith = signBounds.width();

        Rect rectText = new Rect();
        String testStr = "1234567890";
        rootFontPaint.getTextBounds(testStr, 0, testStr.length(), rectText);
        // Digit glyphs give the row's text height; a 30 px text height gives 30 px plus 10 dp of
        // padding above and below.
        singleItemHeight =  rectText.height() + topPadding + botPadding;
        Log.d(TAG, "single height: " + singleItemHeight);
        if (modeHeight == MeasureSpec.EXACTLY) {
            height = hSpecSize;
        } else {
            // The non-exact height covers every node: 5 nodes with 40 px rows give 200 px plus
            // rootTop and rootBot.
            height =  (singleItemHeight * childrenSize)  + rootTop + rootBot;
            Log.d(TAG, "sum resultHeight: " + height);

        }

        setMeasuredDimension(width, height);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Resetting here makes each frame number its rows from 1 again; otherwise rows would move
        // further down on every redraw.
        currentDrawHeight = 0;
        nodeSize = 0;

        // A non-null empty list draws the placeholder text; a null list draws nothing.
        if(childrens !=null&&childrens.isEmpty()){
            String text="暂无内容";
            canvas.drawText(text, getWidth() / 2, getHeight() / 2, rootFontPaint);
        }else{
            if (childrens == null) {
                return;
            }

            for (BanquetCelebrateListResModel.PackageTree.Children parent:childrens) {
                // Every top-level node starts at level 1; the last argument is only logged.
                recursionDrawChildren(canvas, parent, 1, 1);
            }
        }
    }

    public void setChildrens(List<BanquetCelebrateListResModel.PackageTree.Children> childrens) {
        this.childrens = childrens;

        // Recounted from zero so a new list replaces the old count; a null or empty list leaves it
        // at 0, giving a height of rootTop plus rootBot.
        this.childrenSize = 0;
        if(childrens == null || childrens.isEmpty()) {
            requestLayout();
            return;
        }

        for (BanquetCelebrateListResModel.PackageTree.Children children:childrens) {
            this.childrenSize += recursionCountChildren(children);
            Log.d(TAG, "children: " + children + ", childrenSize: " + this.childrenSize);
        }

        requestLayout();
    }

    // Counts this node plus all of its descendants
    private int recursionCountChildren(BanquetCelebrateListResModel.PackageTree.Children children) {
        int tempSize = 1;
        if (children.getChildren() == null || children.getChildren().isEmpty()) {
            return tempSize;
        }

        for (BanquetCelebrateListResModel.PackageTree.Children temp:children.getChildren()) {
            tempSize += recursionCountChildren(temp);
        }

        return tempSize;
    }

    private void recursionDrawChildren(Canvas canvas, BanquetCelebrateListResModel.PackageTree.Children children, int currentLevel, int parentLevel) {

        // Incremented first, so the first node drawn has nodeSize 1.
        nodeSize++;

        Log.d(TAG, "hierarchy: " + currentLevel + ", lastHierarchy: " +parentLevel + ", node: " + children.getItemName() + ", node size: " + nodeSize);
        // Level 1 sits at x 0 and level 3 at 60 dp.
        float fx = (currentLevel - 1) * (horizontalineength + horizontalinePadding);
        float fy = 0;
        //处理上下层级的线
        if(currentLevel==1){//父节点
          // A root that is the third node visited, with 40 px rows, gets y = 20 dp + 80 px + 12
          // dp.
          fy = this.interval + (nodeSize - 1) * this.singleItemHeight +   ScreenUtil.dpToPx(12);
            fy+=0;
            // Each root starts an empty map, so connector points do not carry over from the
            // previous tree.
            levePoint = new HashMap<Integer, Point>();
        }else{
            //子节点
            this.currentDrawHeight =  nodeSize * this.singleItemHeight;
            // Non-root rows use nodeSize × singleItemHeight with no interval offset; the second
            // node with 40 px rows lands at y 80.
            fy = this.currentDrawHeight;
            // Only the first node seen at a level records its point; later nodes at that level
            // draw their vertical line back to it.
            if(levePoint!=null&&levePoint.get(currentLevel)==null) {
                levePoint.put(currentLevel,new Point(fx,fy));
            }
        }
        Log.d(TAG,"fx: "+fx+", fy: "+fy+" ,currentDrawHeight: "+this.currentDrawHeight);
        if (!TextUtils.isEmpty(children.getItemName())) {
            StringBuffer sbText = new StringBuffer();
            sbText.append(children.getItemName());
            // Item type 2 shows only its price; any other type shows count, unit and amount inside
            // the parentheses.
            if (children.getItemType() == 2) {
                sbText.append("( ");
                sbText.append("价格: ");
                sbText.append(children.getAmount());
                sbText.append("元");
                sbText.append(" )");
            } else {
                sbText.append("( ");
                sbText.append(children.getFacilityCount());
                sbText.append(children.getUnit());
                sbText.append(" ");
                sbText.append(children.getAmount());
                sbText.append("元");
                sbText.append(" )");
            }

            TextPaint textPaint = currentLevel == 1 ? rootFontPaint : otherFontPaint;
            Rect rect = new Rect();
            String text = sbText.toString();
            textPaint.getTextBounds(text, 0, text.length(), rect);
            int strLength = rect.width();

            // An overlong label keeps width / signCharWith − 4 characters plus "..."; a 300 px
            // view with 20 px characters keeps 11.
            if(strLength > getWidth()) {
                int truncLen = Math.max(0, (getWidth() / signCharWith) - 4);
                text = text.substring(0, truncLen) + "...";
            }


            // fx, fy is the left end of the text baseline.
            canvas.drawText(text, fx, fy, textPaint);
        }

        // Connectors are drawn only for nested nodes, in the gap of horizontalineength left of the
        // text.
        if(currentLevel>1){
            float linefx = fx-horizontalineength;
            if(levePoint!=null&&levePoint.get(currentLevel)!=null){
                float fpointy=levePoint.get(currentLevel).getY();
                // Vertical segment from the level's first recorded node down to this one, both
                // raised by topPadding; for the node that just recorded the point it has zero
                // length.
                canvas.drawLine(linefx,fpointy - topPadding,linefx,fy - topPadding,linePaint);
                // Clearing the next level's entry makes this node's first child record a fresh
                // start point rather than join an earlier subtree.
                levePoint.put(currentLevel+1,null);
            }
            // The next two lines form an elbow: down from the top of this row, then right to where
            // the text begins.
            canvas.drawLine(linefx,fy - singleItemHeight,linefx,fy - singleItemHeight/2+topPadding, linePaint);
            canvas.drawLine(linefx,fy-singleItemHeight / 2+topPadding,linefx+horizontalineength,fy-singleItemHeight / 2+topPadding,linePaint);
        }
        if (children.getChildren() == null || children.getChildren().isEmpty()) {
            return;
        }
        int nextLevel = currentLevel + 1;
        // Children are drawn right after their parent, so the rows used here add up to the total
        // from recursionCountChildren.
        for (BanquetCelebrateListResModel.PackageTree.Children childrenNode:children.getChildren()) {
            recursionDrawChildren(canvas, childrenNode, nextLevel, currentLevel);
        }
    }


    /**
     * Mutable x, y pair in pixels, stored per level in levePoint.
     */
    public static class Point {
        private float x;
        private float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
}

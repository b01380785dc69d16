package cn.priridex.ui.recycler.divider;

/**
 * 子类实现 该类 垂直
  */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {



}

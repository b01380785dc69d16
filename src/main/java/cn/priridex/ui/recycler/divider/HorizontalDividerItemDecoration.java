package cn.priridex.ui.recycler.divider;

/**
 * 子类实现该类 水平
  */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {




  }

package ru.renvolio.shtirlitz_1;

import com.jaldator.axs.widgets.actions.AbstractAction;

/**
 * Action - button in menu that switches the state of Arrows.
 */
public class SwitchArrowsState extends AbstractAction {

	/**
	 * Arrows configuration and state.
	 */
	private final ArrowsState as;
	/**
	 * Menu button title if buttons will be switched to hidden state on action.
	 */
	private final String titleHide;
	/**
	 * Menu button title if buttons will be switched to visible state on action.
	 */
	private final String titleShow;
	
	/**
	 * Constructor.
	 * @param as
	 * 			Arrow buttons configuration and state
	 * @param titleShow
	 * 			Menu button title if buttons will be switched to visible state on action
	 * @param titleHide
	 * 			Menu button title if buttons will be switched to hidden state on action
	 */
	public SwitchArrowsState(ArrowsState as, String titleShow, String titleHide) {
		// The argument order is titleShow, then titleHide. The title names what the next run will
		// do, so a visible state starts with titleHide.
		super(as.isVisible() ? titleHide : titleShow);
		this.as = as;
		this.titleHide = titleHide;
		this.titleShow = titleShow;
	}
	
	@Override
	public void run() {
		// After each toggle, the title switches to the opposite action.
		if (as.isVisible()) {
			as.hide();
			setName(titleShow);
		} else {
			as.show();
			setName(titleHide);
		}
	}

}

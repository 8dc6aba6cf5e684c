/*
 * Builds the touch gesture state machine: it creates each gesture state and the mouse, scroll and
 * click adapters they drive, registers them with a FiniteStateMachine, wires transitions by
 * outcome constant, and stores the machine in a new GestureContext. A touch goes from the neutral
 * state to a speed measurement whose outcome picks the path: standing leads to a long click,
 * walking to a mouse move, a flick to a near-pointer check and swipe classification, a tap to a
 * click or pointer warp, and a second finger to zoom. One PointerContext and one limited mouse
 * mover are shared by the click, warp and move states. revertState is the default state and leads
 * back to neutral on GESTURE_COMPLETED.
 */
package ru.renvolio.shtirlitz_1;

import com.jaldator.axs.GestureStateMachine.GestureContext;
import com.jaldator.axs.GestureStateMachine.GestureState1FingerMeasureSpeed;
import com.jaldator.axs.GestureStateMachine.GestureState1FingerMoveToMouseMove;
import com.jaldator.axs.GestureStateMachine.GestureState1FingerMoveToScrollAsync;
import com.jaldator.axs.GestureStateMachine.GestureState1FingerToLongClick;
import com.jaldator.axs.GestureStateMachine.GestureState1FingerToZoomMove;
import com.jaldator.axs.GestureStateMachine.GestureState2FingersToZoom;
import com.jaldator.axs.GestureStateMachine.GestureStateCheckFingerFirstCordsInXServerRectangle;
import com.jaldator.axs.GestureStateMachine.GestureStateCheckFingerNearToPointer;
import com.jaldator.axs.GestureStateMachine.GestureStateClickToFingerFirstCoords;
import com.jaldator.axs.GestureStateMachine.GestureStateDetectSwipe;
import com.jaldator.axs.GestureStateMachine.GestureStateMouseWarpToFingerLastCoords;
import com.jaldator.axs.GestureStateMachine.GestureStateNeutral;
import com.jaldator.axs.GestureStateMachine.GestureStateWaitForNeutral;
import com.jaldator.axs.GestureStateMachine.PointerContext;
import com.jaldator.axs.Globals;
import com.jaldator.axs.GuestAppActionAdapters.AlignedMouseClickAdapter;
import com.jaldator.axs.GuestAppActionAdapters.AsyncScrollAdapterWithKeys;
import com.jaldator.axs.GuestAppActionAdapters.AsyncScrollAdapterWithPointer;
import com.jaldator.axs.GuestAppActionAdapters.MouseClickAdapterWithCheckPlacementContext;
import com.jaldator.axs.GuestAppActionAdapters.MouseMoveAdapterWithLimit;
import com.jaldator.axs.GuestAppActionAdapters.MousePointAndClickAdapter;
import com.jaldator.axs.GuestAppActionAdapters.OffsetMouseMoveAdapter;
import com.jaldator.axs.GuestAppActionAdapters.PressAndHoldWithPauseMouseClickAdapter;
import com.jaldator.axs.GuestAppActionAdapters.PressAndReleaseMouseClickAdapter;
import com.jaldator.axs.GuestAppActionAdapters.RelativeToCurrentPositionMouseMoveAdapter;
import com.jaldator.axs.GuestAppActionAdapters.SimpleMousePointAndClickAdapter;
import com.jaldator.axs.KeyCodesX;
import com.jaldator.axs.TouchArea;
import com.jaldator.axs.TouchEventMultiplexor;
import com.jaldator.axs.finiteStateMachine.FiniteStateMachine;
import com.jaldator.axs.finiteStateMachine.generalStates.FSMStateRunRunnable;
import com.jaldator.axs.geom.Rectangle;
import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;

import ru.renvolio.shtirlitz_1.Menu.FSMStateCheckMenuVisible;
import ru.renvolio.shtirlitz_1.Menu.MenuController;
import ru.renvolio.shtirlitz_1.gg.FSMStateCheckArrowsAreVisible;

public class GestureMachineConfigurerShtirlitz1 {
   /**
    * Times are in milliseconds; every inch value below is multiplied by screenDpi to get pixels,
    * e.g. 0.05 in at 320 dpi is 16 px.
    */
   private final static int fingerTapMaxTimeMs = 400;
   private final static int fingerSpeedCheckTimeMs = 250;
   private final static float fingerStandingMaxMoveInches = 0.05f;
   private final static float fingerWalkMaxMoveInches = 0.35f;
   private final static float fingerTapMaxMoveInches = 0.1f;
   private final static float pointerNearThresholdInches = 0.40f;
   private final static float swipeXToYRatio = 3.0f;
   /**
    * Passed as the interval argument of the placement-checking click adapter used for single taps.
    */
   private final static int doubleClickMaxIntervalMs = 0;
   private final static int mouseActionSleepMs = 150;
   private final static float clickAlignThresholdInches = 0.55f;
   /**
    * Offsets for absolute mouse moves: at 320 dpi they become -0.2 × 320 = -64 px on x and -0.6 ×
    * 320 = -192 px on y.
    */
   private final static float mouseAbsOffsetYInches = -0.6f;
   private final static float mouseAbsOffsetXInches = -0.2f;

   /**
    * Expects the global application state to be a Shtirlitz1ApplicationState, or the cast below
    * throws ClassCastException; screenDpi converts every inch threshold to pixels.
    */
   public static GestureContext createGestureContext(ViewOfXServer host, TouchArea ta, TouchEventMultiplexor tem, int screenDpi,
                                                     ArrowsState arrowsState) {
      final GestureContext context = new GestureContext(host, ta, tem);

      // Shared by warp, click, long-click and both mouse-move states, so all of them work from one
      // pointer record.
      final PointerContext pointerContext = new PointerContext();
      
      // Создаем состояния
      final GestureStateNeutral initialState = new GestureStateNeutral(context);
      final GestureStateWaitForNeutral revertState = new GestureStateWaitForNeutral(context);
      final GestureStateMouseWarpToFingerLastCoords warpPtrNoClick;
      final GestureStateClickToFingerFirstCoords singleClickState;
      // Limits pointer moves to the X screen width and to its height minus 2; the same instance
      // feeds the warp, both click paths, the long click and both move adapters.
      final MouseMoveAdapterWithLimit limitedMouseMover = new MouseMoveAdapterWithLimit(context.getHostView(),
              context.getViewFacade().getScreenInfo().widthInPixels, context.getViewFacade().getScreenInfo().heightInPixels-2);
      final Shtirlitz1ApplicationState as = (Shtirlitz1ApplicationState)Globals.getApplicationState();
      MenuController menu = as.getMenuController();
      // Branches on the menu controller's visibility when the gesture reaches this state, not when
      // the machine is built.
      final FSMStateCheckMenuVisible checkMenuIsVisible = new FSMStateCheckMenuVisible(menu);
      // Taps starting inside this X server rectangle (values 0, 400, 365, 600) only warp the
      // pointer while the menu is visible.
      final GestureStateCheckFingerFirstCordsInXServerRectangle checkFingerOnLoadSaveButtons = new GestureStateCheckFingerFirstCordsInXServerRectangle(context, new Rectangle(0, 200*2, 365, 300*2));
      warpPtrNoClick = new GestureStateMouseWarpToFingerLastCoords(context, limitedMouseMover, pointerContext);

      // Outcomes here route the whole gesture; at 320 dpi the limits become 16 px standing, 112 px
      // walk and 32 px tap, with a 250 ms speed check and a 400 ms tap limit.
      final GestureState1FingerMeasureSpeed fingerTouchedState = new GestureState1FingerMeasureSpeed(
         context,
         fingerSpeedCheckTimeMs,
         screenDpi*fingerStandingMaxMoveInches,
         screenDpi*fingerWalkMaxMoveInches,
         screenDpi*fingerTapMaxMoveInches,
         fingerTapMaxTimeMs
      );
      // Two instances with the same 0.40 in limit (128 px at 320 dpi) are needed because each has
      // its own FAR branch: after a walk FAR means relative move, after a flick it means swipe
      // detection.
      final GestureStateCheckFingerNearToPointer checkIsNearToPointerOnWalk = new GestureStateCheckFingerNearToPointer(context, pointerNearThresholdInches * screenDpi, false);
      final GestureStateCheckFingerNearToPointer checkIsNearToPointerOnSwipe = new GestureStateCheckFingerNearToPointer(context, pointerNearThresholdInches * screenDpi, false);
      final GestureStateDetectSwipe detectSwipe = new GestureStateDetectSwipe(context, swipeXToYRatio);
      // Captures menu, which is effectively final, so the runnable can call it when the swipe-up
      // branch is taken.
      final FSMStateRunRunnable turnMenuOn = new FSMStateRunRunnable(new Runnable() {
         @Override
         public void run() {
            menu.setMenuOn();
         }
      });
      final FSMStateRunRunnable turnMenuOff = new FSMStateRunRunnable(new Runnable() {
         @Override
         public void run() {
            menu.setMenuOff();
         }
      });
      // Scrolls through the pointer over the full X screen rectangle; used for horizontal swipes
      // while the arrows are hidden.
      final GestureState1FingerMoveToScrollAsync scroll =
         new GestureState1FingerMoveToScrollAsync(
            context,
            new AsyncScrollAdapterWithPointer(context.getViewFacade(),
                                              new Rectangle(0, 0, context.getViewFacade().getScreenInfo().widthInPixels, context.getViewFacade().getScreenInfo().heightInPixels)),
            1000000.0f,
            0.0f,
            0.0f, true, 15, true
          );
      // Same settings as scroll, but each scroll step is sent as the right or left arrow key; used
      // while the arrows are visible.
      final GestureState1FingerMoveToScrollAsync arrows =
              new GestureState1FingerMoveToScrollAsync(context, new AsyncScrollAdapterWithKeys(context.getViewFacade(), KeyCodesX.KEY_RIGHT, KeyCodesX.KEY_LEFT), 1000000.0f, 0.0f, 0.0f, true, 15, true);
      // Moves the pointer through the limited mover and then presses and holds button 1 with a 150
      // ms pause; the single-click adapter below uses it twice.
      final MousePointAndClickAdapter clicker = new SimpleMousePointAndClickAdapter(
         limitedMouseMover,
         new PressAndHoldWithPauseMouseClickAdapter(context.getPointerReporter(), 1, mouseActionSleepMs),
         pointerContext
      );
      // Taps end here; the placement-checking adapter gets the plain clicker and an aligned
      // adapter whose threshold is 0.55 in × dpi, e.g. 176 px at 320 dpi.
      singleClickState = new GestureStateClickToFingerFirstCoords(
         context,
         new MouseClickAdapterWithCheckPlacementContext(
            clicker,
            new AlignedMouseClickAdapter(
               limitedMouseMover,
               new PressAndReleaseMouseClickAdapter(context.getPointerReporter(), 1, mouseActionSleepMs),
               new PressAndReleaseMouseClickAdapter(context.getPointerReporter(), 1, mouseActionSleepMs),
               context.getHostView(),
               pointerContext,
               clickAlignThresholdInches * screenDpi
            ),
            clicker,
            pointerContext,
            doubleClickMaxIntervalMs
         )
      
      );
      // Moves the pointer by the finger's movement relative to the current pointer position.
      final GestureState1FingerMoveToMouseMove mouseMoveStateRel = new GestureState1FingerMoveToMouseMove(context, pointerContext, new RelativeToCurrentPositionMouseMoveAdapter(limitedMouseMover, context.getViewFacade(),
              context.getHostView()));
      // Moves the pointer to the finger position shifted by the pixel offsets derived above.
      final GestureState1FingerMoveToMouseMove mouseMoveStateAbs = new GestureState1FingerMoveToMouseMove(context, pointerContext, new OffsetMouseMoveAdapter(limitedMouseMover, mouseAbsOffsetXInches*screenDpi, mouseAbsOffsetYInches*screenDpi));
      // A standing finger sends a press and hold of X button 3, which X treats as the right
      // button.
      final GestureState1FingerToLongClick rightClickState = new GestureState1FingerToLongClick(
         context,
         new SimpleMousePointAndClickAdapter(
            limitedMouseMover,
            new PressAndHoldWithPauseMouseClickAdapter(context.getPointerReporter(), 3, mouseActionSleepMs),
            pointerContext
         )
      );
      final GestureState1FingerToZoomMove zoomMoveState = new GestureState1FingerToZoomMove(context);
      final GestureState2FingersToZoom zoomState = new GestureState2FingersToZoom(context);
      // Reads arrowsState when a horizontal swipe arrives, so toggling arrows from the menu takes
      // effect on the next swipe.
      final FSMStateCheckArrowsAreVisible checkArrowsVisible = new FSMStateCheckArrowsAreVisible(arrowsState);
      
      // Создаем FSM
      final FiniteStateMachine machine = new FiniteStateMachine();
      // Registers all 20 states created above; every state named in a transition below is in this
      // list.
      machine.setStatesList(
         initialState,
         fingerTouchedState,
         checkMenuIsVisible,
         checkFingerOnLoadSaveButtons,
         singleClickState,
         warpPtrNoClick,
         checkIsNearToPointerOnWalk, checkIsNearToPointerOnSwipe,
         detectSwipe,
         turnMenuOn, turnMenuOff,
         scroll,
         mouseMoveStateRel,
         mouseMoveStateAbs,
            rightClickState,
         zoomMoveState,
         zoomState,
         checkArrowsVisible,
         arrows,
         revertState
      );
      
      // Создаем переходы
      // From revertState
      machine.addTransition(revertState, GestureStateWaitForNeutral.GESTURE_COMPLETED, initialState);
      // From initialState
      machine.addTransition(initialState, GestureStateNeutral.FINGER_TOUCHED, fingerTouchedState);
      // From fingerTouchedState
      machine.addTransition(fingerTouchedState, GestureState1FingerMeasureSpeed.FINGER_STANDING, rightClickState);
      // A walking finger is first checked against the pointer distance: NEAR gives an offset
      // absolute move, FAR a relative move.
      machine.addTransition(fingerTouchedState, GestureState1FingerMeasureSpeed.FINGER_WALKED, checkIsNearToPointerOnWalk);
      // A quick flick near the pointer is also handled as an absolute move; only a flick far from
      // the pointer is classified as a swipe.
      machine.addTransition(fingerTouchedState, GestureState1FingerMeasureSpeed.FINGER_FLASHED, checkIsNearToPointerOnSwipe);
      // From checkIsNearToPointerOnWalk
       machine.addTransition(
              checkIsNearToPointerOnWalk,
              GestureStateCheckFingerNearToPointer.NEAR,
              mouseMoveStateAbs

      );
      machine.addTransition(checkIsNearToPointerOnWalk,
                            GestureStateCheckFingerNearToPointer.FAR, mouseMoveStateRel
      );
      // From checkIsNearToPointerOnSwipe
      machine.addTransition(
         checkIsNearToPointerOnSwipe,
         GestureStateCheckFingerNearToPointer.NEAR,
         mouseMoveStateAbs

      );
      machine.addTransition(checkIsNearToPointerOnSwipe,
                            GestureStateCheckFingerNearToPointer.FAR, detectSwipe
      );

      // Horizontal-vs-vertical classification uses the 3.0 ratio; a gesture matching no swipe
      // falls back to an absolute mouse move.
      machine.addTransition(detectSwipe,
                            GestureStateDetectSwipe.NOT_SWIPE, mouseMoveStateAbs
      );
      machine.addTransition(detectSwipe,
                            GestureStateDetectSwipe.SWIPE_UP, turnMenuOn
      );
      machine.addTransition(detectSwipe,
                            GestureStateDetectSwipe.SWIPE_DOWN, turnMenuOff
      );
      // Both horizontal directions share one visibility check; the chosen scroll state then
      // handles the movement.
      machine.addTransition(detectSwipe,
                            GestureStateDetectSwipe.SWIPE_LEFT, checkArrowsVisible
      );
      machine.addTransition(detectSwipe,
                            GestureStateDetectSwipe.SWIPE_RIGHT, checkArrowsVisible
      );
      // Hidden arrows mean pointer-based scrolling; visible arrows mean arrow-key scrolling.
      machine.addTransition(
         checkArrowsVisible,
            FSMStateCheckArrowsAreVisible.HIDDEN,
            scroll
      );
      machine.addTransition(
         checkArrowsVisible,
            FSMStateCheckArrowsAreVisible.VISIBLE,
            arrows
      );

      // From fingerTouchedState #2 path
      machine.addTransition(fingerTouchedState, GestureState1FingerMeasureSpeed.FINGER_TAPPED, checkMenuIsVisible);
      // From checkMenuIsVisible
      machine.addTransition(checkMenuIsVisible, FSMStateCheckMenuVisible.MENU_IS_INVISIBLE, singleClickState);
      // With the menu shown, a tap inside the load/save rectangle only warps the pointer, and a
      // tap outside it clicks.
      machine.addTransition(checkMenuIsVisible, FSMStateCheckMenuVisible.MENU_IS_VISIBLE, checkFingerOnLoadSaveButtons);
      // From checkFingerOnLoadSaveButtons
      machine.addTransition(checkFingerOnLoadSaveButtons, GestureStateCheckFingerFirstCordsInXServerRectangle.OUTSIDE, singleClickState);
      machine.addTransition(checkFingerOnLoadSaveButtons, GestureStateCheckFingerFirstCordsInXServerRectangle.INSIDE, warpPtrNoClick);

      // From fingerTouchedState #3 path
      machine.addTransition(fingerTouchedState, GestureState1FingerMeasureSpeed.FINGER_TOUCHED, zoomState);
      // From zoomState
      machine.addTransition(zoomState, GestureState2FingersToZoom.FINGER_RELEASED, zoomMoveState);
      // From zoomMoveState
      machine.addTransition(zoomMoveState, GestureState1FingerToZoomMove.FINGER_TOUCHED, zoomState);
      // Устанавливаем начальное и основное состояние автомата
      machine.setInitialState(initialState);
      // revertState doubles as the default state of the machine.
      machine.setDefaultState(revertState);
      // Called after the states, transitions, initial state and default state are all set.
      machine.configurationCompleted();
      
      // The context keeps the machine; the caller receives only the context.
      context.setMachine(machine);

      return context;
   }
}
